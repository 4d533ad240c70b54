/*
 * Receives a translated message string and shows it in an OK dialog on the login execution screen,
 * with a ConfirmDialogListener created with 1 handling the confirmation.
 */
package app.ui.callbacks2

import app.auth.callback.ConfirmDialogListener
import app.search2.AlertDialogFactory
import com.tellania.app.ui.login.ActLoginExecution

class TranslatedMessageHandler(
    private val execution: ActLoginExecution
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        val translatedMessage = p1 as String
        AlertDialogFactory(execution.activityContext).createWithOk(
            translatedMessage,
            ConfirmDialogListener(execution, 1)
        )
    }
}
