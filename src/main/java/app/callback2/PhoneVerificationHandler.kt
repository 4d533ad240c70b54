/*
 * Sends a click event, advances the join flow and then navigates to the `phone_verification`
 * route.
 */
package app.callback2

import analytics.GaClickEvent
import androidx.navigation.NavHostController

class PhoneVerificationHandler(
    private val enabled: Boolean,
    private val viewModel: JoinViewModel,
    private val verifier: NavHostController,
) : (String) -> Unit {
    override fun invoke(name: String) {
        // The `if` expression yields one of the two events, and `sendClickEvent` is called on
        // whichever is chosen.
        if (enabled) {
            GaClickEvent.FOOTER_SOURCE.nameInputNext
        } else {
            GaClickEvent.FOOTER_SOURCE.nameSocialNext
        }.sendClickEvent()

        viewModel.nextStep()
        verifier.navigate("phone_verification")
    }
}
