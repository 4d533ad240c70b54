/*
 * When called with any argument, it logs a debug event under the view model's screen tag, then
 * sets the loading state to false.
 */
package app.compose3

import app.main.viewmodel.SubMainViewModel
import app.util.Logger2

/**
 * Callback chosen by kind; the first commit creates only kind 2, SubMainViewModel's NewIcon
 * handler, which logs the event and clears the view model's loading state (as MainViewModel2's
 * handler clears loginChecked).
 */
class FilterSheetSingletons(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // target must be a SubMainViewModel; any other object throws ClassCastException before
        // anything is logged.
        val viewModel = target as SubMainViewModel
        Logger2.debug(viewModel.screenTag, "myNewIcon")
        // Any failure while clearing the flag is printed and swallowed.
        try {
            viewModel.loadingState.postValue(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
