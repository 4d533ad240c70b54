/*
 * Writes each new password string into the view model's password state.
 */
package app.ui.screen

import app.callback2.JoinViewModel

class PasswordChangeHandler(private val viewModel: JoinViewModel) : (String) -> Unit {
    override fun invoke(newPassword: String) {
        viewModel.passwordState.value = newPassword
    }
}
