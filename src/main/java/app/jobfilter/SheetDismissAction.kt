/*
 * Undoes the filter sheet's display in three steps: its visibility state, the view model's popup
 * flag and its ComposeView on the root.
 */
package app.jobfilter

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView

/**
 * The filter sheet's dismiss callback: hides the sheet and takes its ComposeView off the root it
 * was added to; the main screen's popups may show again.
 */
class SheetDismissAction(
    private val owner: CoachMarkContext,
    private val composeView: ComposeView,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBottomSheet.value = false
        // The flag is cleared even when the root is null and the view stays attached.
        owner.viewModel.isPopupShown = false
        (owner.rootViewProvider.invoke() as ViewGroup?)?.removeView(composeView)
    }
}
