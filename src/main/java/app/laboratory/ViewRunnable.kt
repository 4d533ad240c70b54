/*
 * Runs one of two UI jobs by kind: 0 dismisses an AlertDialog if it is showing, logging any
 * failure rather than throwing; any other kind sets up a CompanionController's updater.
 */
package app.laboratory

import androidx.appcompat.app.AlertDialog
import app.util.Logger2
import qt.CompanionController
import qt.ScriptConstants

class ViewRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dialog = target as AlertDialog
                try {
                    // Checking isShowing first skips dialogs that are already closed.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        Logger2.printDebug("Progress dialog dismissed")
                    }
                } catch (e: Exception) {
                    Logger2.printError("Error dismissing dialog: ${e.message}")
                }
            }
            else -> {
                val controller = target as CompanionController
                val updater = controller.updater
                // Order matters: the init script, data and context go in and state is applied
                // before callbacks are bound and onReady() is injected, and only then does
                // observation start.
                updater.injectJavascriptIfAttached(ScriptConstants.INIT_SCRIPT)
                updater.bindData(controller.pendingData)
                updater.attachContext(controller.suggestedContext)
                controller.refreshState()
                controller.applyState()
                updater.bindCallback(controller.callbacks)
                updater.injectJavascriptIfAttached("onReady()")
                updater.observe()
            }
        }
    }
}
