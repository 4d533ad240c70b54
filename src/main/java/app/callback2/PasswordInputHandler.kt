/*
 * Moves sign-up on after password entry by sending the next-click event, advancing the view model
 * one step and navigating to the name_input route.
 */
package app.callback2

import analytics.GaClickEvent
import analytics.SignUpStates
import androidx.navigation.NavHostController

class PasswordInputHandler(private val viewModel: JoinViewModel, private val nameInputField: NavHostController) : Function1<String, Unit> {
    override fun invoke(password: String) {
        GaClickEvent.FOOTER_SOURCE
        SignUpStates.passwordInputNext.sendClickEvent()
        viewModel.nextStep()
        nameInputField.navigate("name_input")
    }
}
