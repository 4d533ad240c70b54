/*
 * Dispatches by kind: kind 0 logs a login failure and shows an OK dialog with error_303 handled by
 * an AdMediator, kind 1 updates a filter item against its controller, and any other kind applies a
 * search result to a RequestHolder. That last branch clears the search mode and one flag when the
 * result key differs from the current point, then resets scroll, forwards the event and redraws.
 */
package app.ui.callbacks2

import app.compose3.RequestHolder
import app.compose3.SearchMode
import app.search2.AlertDialogFactory
import app.text.style.ScrollDefaults
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.login.ActLoginExecution
import frame.SearchResultEvent
import filter.FilterController
import state.MutableStateValue

class ResultActionFunction(
    private val target: Any,
    private val kind: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val execution = target as ActLoginExecution
                val throwable = p1 as Throwable
                Logger2.printError("throwable :: $throwable")
                execution.loginViewModel.isBusy = true

                AlertDialogFactory(execution.activityContext).createWithOk(
                    execution.activityContext.getString(R.string.error_303),
                    AdMediator(execution)
                )
            }
            1 -> {
                val controller = target as FilterController
                val filterItem = p1 as FilterController.FilterItem
                FilterController.FilterItem.update(filterItem, controller, 0, 0)
            }
            else -> {
                val searchMode = target as RequestHolder
                val flagHolder = searchMode.primaryFlag
                val searchResultEvent = p1 as SearchResultEvent
                val searchResult = searchResultEvent.result.key
                val existingPoint = searchMode.point?.key
                // A result with the same key as the current point keeps the mode and both flags; a
                // null point key differs from any non-null result key.
                if (searchResult != existingPoint) {
                    val modeHolder = searchMode.searchMode
                    (modeHolder as MutableStateValue).value = SearchMode.None
                    // Only one flag is cleared: the primary one if it is set, otherwise the
                    // secondary one.
                    if ((flagHolder as MutableStateValue).value as Boolean) {
                        (flagHolder as MutableStateValue).value = false
                    } else {
                        val accumulatedFlagHolder = searchMode.secondaryFlag
                        (accumulatedFlagHolder as MutableStateValue).value = false
                    }
                }
                // Scroll is reset with the same default value through both scrollBy and scrollTo
                // before the event is forwarded.
                val resetValue = ScrollDefaults.defaultValue
                searchMode.scrollBy(resetValue)
                searchMode.scrollTo(resetValue)
                searchMode.onResult(searchResultEvent)
                searchMode.view.invalidate()
            }
        }
    }
}
