package app.callback2

import analytics.GaClickEvent
import analytics.SignUpStates
import app.navigation.Navigation
import app.navigation.TextWrapper

/**
 * Called with the entered password; records the sign-up state, advances one step, then navigates
 * to the name input.
 */
class PasswordInputHandler(private val viewModel: JoinViewModel, private val nameInputField: TextWrapper) : Function1<String, Unit> {
    override fun invoke(password: String) {
        GaClickEvent.FOOTER_SOURCE
        SignUpStates.record()
        viewModel.nextStep()
        Navigation.navigate(nameInputField, "name_input")
    }
}
