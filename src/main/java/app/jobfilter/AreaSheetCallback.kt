/*
 * Closes the region sheet only on success: its visibility flag drops, its view leaves the root,
 * and the host is told that the filter was applied under the sheet's title. Errors are only
 * logged.
 */
package app.jobfilter

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.util.Logger2

/**
 * The result of the region sheet's filter request: once the server has the new areas, the sheet
 * closes and the page's callback script runs; a failure leaves the sheet open.
 */
class AreaSheetCallback(
    private val host: CoachMarkContext,
    private val sheetTitle: String,
    private val composeView: ComposeView,
    private val visibleState: MutableState<Boolean>
) {
    fun onSuccess() {
        // The state is hidden before the view is taken off, and a null root skips the removal.
        visibleState.value = false
        (host.rootViewProvider.invoke() as ViewGroup?)?.removeView(composeView)
        host.onFilterApplied(sheetTitle)
    }

    fun onError(error: Throwable) {
        // Only the message is logged; the visibility state and the view stay as they were.
        Logger2.printDebug("area filter :: ${error.message}")
    }
}
