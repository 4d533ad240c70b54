package app.ui.callbacks2

import com.tellania.app.ui.login.ActLoginExecution
import app.search2.AlertDialogFactory

/**
 * Shows a translated message in a dialog whose listener receives [requestCode].
 */
class ExecutionMessageCallback(@JvmField val execution: ActLoginExecution, @JvmField val requestCode: Int) : Function1<String, Unit> {

    /**
     * requestCode is passed unchanged to the click listener, so the OK press can be told apart by
     * it.
     */
    override fun invoke(msg: String) {
        AlertDialogFactory(execution.activityContext).createWithOk(
            msg,
            LoginRetryClickListener(execution, requestCode)
        )
    }
}
