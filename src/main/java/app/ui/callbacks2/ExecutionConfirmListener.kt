/*
 * The dialog is dismissed before finishWithResult(false, -1) runs, so it is closed whatever the
 * finishing step does next.
 */
package app.ui.callbacks2

import android.content.DialogInterface
import com.tellania.app.ui.login.ActLoginExecution

/**
 * OK of a login message shown over ActLoginExecution: the dialog closes and the login ends
 * without success, as the screen's other message dialogs do.
 */
class ExecutionConfirmListener(private val execution: ActLoginExecution) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        execution.finishWithResult(false, -1)
    }
}
