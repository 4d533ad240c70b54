package app.callback2

import analytics.GaClickEvent
import app.navigation.Host
import app.navigation.Navigation

class PhoneVerificationHandler(
    private val enabled: Boolean,
    private val viewModel: JoinViewModel,
    private val verifier: Host,
) : (String) -> Unit {
    override fun invoke(name: String) {
        // The event depends on the flow and is sent before advancing.
        if (enabled) {
            GaClickEvent.FOOTER_SOURCE.nameInputNext
        } else {
            GaClickEvent.FOOTER_SOURCE.nameSocialNext
        }.sendClickEvent()

        viewModel.nextStep()
        Navigation.navigate(verifier, "phone_verification")
    }
}
