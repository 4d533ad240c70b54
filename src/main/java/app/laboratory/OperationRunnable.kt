/*
 * Runs one of four jobs chosen by kind, casting target to what that job needs: kind 0 ends a
 * LaboratoryActivity operation by dismissing its dialog, picking texts by mode and starting the
 * two-button translation chain; 1 processes a ContentHolder; 2 refreshes then applies a
 * CompanionController; any other kind hides a SearchHomeViewModel's loading and no-result flags.
 */
package app.laboratory

import com.tellania.app.R
import com.tellania.app.ui.laboratory.LaboratoryActivity
import app.translate.WebViewTranslator
import app.util.Logger2
import io.sentry.ContentHolder
import io.sentry.android.core.ContentHolderTasks
import qt.CompanionController
import app.code.viewmodel.SearchHomeViewModel

/**
 * kind and target must match; a mismatched pair fails with ClassCastException when run.
 */
class OperationRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as LaboratoryActivity
                Logger2.printDebug("onOperationComplete called")
                activity.dismissDialog()
                val operationType = activity.mode
                // Modes 1 and 2 select the success or delete texts; any other mode, 0 included,
                // gets the generic completion texts.
                val messageRes = when (operationType) {
                    1 -> R.string.translate_success_restart_message
                    2 -> R.string.translate_delete_success_restart_message
                    else -> R.string.translate_operation_complete_restart_message
                }
                val title = activity.getString(
                    when (operationType) {
                        1 -> R.string.translate_success_title
                        2 -> R.string.translate_delete_success_title
                        else -> R.string.translate_operation_complete_title
                    }
                )
                val message = activity.getString(messageRes)
                val restartButton = activity.getString(R.string.btn_restart)
                val laterButton = activity.getString(R.string.btn_later)
                // Only the title is translated here; the message and both button labels are
                // translated one by one further down the callback chain.
                WebViewTranslator.translateOrCallback(
                    title,
                    TranslatedTitleDialogCallback(activity, message, restartButton, laterButton)
                )
                // mode is reset at once, since the texts for the pending dialog were already
                // chosen above.
                activity.mode = 0
            }
            1 -> { val holder = target as ContentHolder; ContentHolderTasks.process(holder) }
            2 -> { val controller = target as CompanionController; controller.refreshState(); controller.applyState() }
            else -> { val viewModel = target as SearchHomeViewModel; with(viewModel) { loadingVisible.set(false); noResultVisible.set(false) } }
        }
    }
}
