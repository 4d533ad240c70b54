/*
 * A function object whose behaviour depends on kind. Kind 0 treats the input as a back stack entry
 * and resolves its navigation target. Any other kind treats the input as a Retrofit response for a
 * search popup. The shared and param values are cast to different types for each kind, so a caller
 * must pass the types that match its kind or the cast throws ClassCastException.
 */
package app.navigation

import app.audience.SearchConditions
import android.os.Bundle
import com.tellania.app.R
import com.tellania.app.ui.search.ActCodeSearchPopup
import app.search2.SearchCodeStore
import retrofit2.Response

class ResponseHandler(val kind: Int, val shared: Any?, val param: Any?) : (Any?) -> Any? {

    override fun invoke(resp: Any?): Any? {
        return when (kind) {
            // kind 0: navigates to the entry's destination and returns the resulting entry
            0 -> {
                val backStackEntry = (resp as AdLogsPagerAdapter)
                val destination = (shared as DomainNormalizer)
                val node = (param as NavigateOptions?)
                var currentDestination = backStackEntry.destination
                val entryState = backStackEntry.entryState

                if (currentDestination == null) {
                    currentDestination = null
                }
                // An entry without a destination skips navigation and ends with null.
                if (currentDestination != null) {
                    val aNode = destination.navigate(currentDestination, entryState.arguments(), node)
                    if (aNode != null) {
                        // If navigate resolves to the same destination, the original entry is
                        // reused. Otherwise a new entry is created whose arguments merge the
                        // resolved node's arguments with the entry's current ones.
                        return if (aNode == currentDestination) {
                            backStackEntry
                        } else {
                            destination.navigatorState().createEntry(
                                aNode,
                                aNode.mergeArguments(entryState.arguments())
                            )
                        }
                    }
                }
                // This is reached when there is no destination or when navigate returns null.
                null
            }
            else -> {
                // returnList returns Unit, so invoke yields Unit for every kind other than 0.
                returnList(
                    context = shared as ActCodeSearchPopup,
                    fragment = param as Bundle?,
                    resp,
                )
            }
        }
    }

    private fun returnList(context: ActCodeSearchPopup, fragment: Bundle?, resp: Any?) {
        val defaultType = ActCodeSearchPopup.DEFAULT_TYPE

        // There are three outcomes. A success with a body stores the codes and then shows the
        // fragment with an empty tag. A success with a null body does nothing. A failure shows the
        // error_502 string and finishes the popup.
        if ((resp as Response<*>).isSuccessful) {
            val data = resp.body() as SearchConditions?
            if (data != null) {
                SearchCodeStore.storeSearchCodes(data)
                context.showFragment(fragment, "")
            }
        } else {
            val msg = context.activityContext.getString(R.string.error_502)
            context.showMessageAndFinish(msg)
        }
    }
}
