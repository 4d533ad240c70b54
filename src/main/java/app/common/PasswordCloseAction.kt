/*
 * The event goes out before onClose, which receives an empty action, so the click by itself
 * changes neither the step nor the screen.
 */
package app.common

import analytics.SignUpStates

/**
 * Close click of the password step: reports it and asks the host to confirm leaving the sign-up;
 * confirming ("계속 진행하기") keeps the user on the step. kind is the lambda's slot in the host and
 * is not read.
 */
class PasswordCloseAction(
    private val onClose: (() -> Unit) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        SignUpStates.passwordInputClose.sendClickEvent()
        onClose {}
    }
}
