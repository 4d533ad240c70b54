/*
 * A single Function1 whose behaviour is picked by kind. With 0 it opens the web page from
 * MoveWebPopupData and then finishes the search activity. With 1 it acts as a filter predicate.
 * Any other value re-sorts the chat rooms and ends refreshing.
 */
package app.codeselect

import app.calvabex.chat.CalvabexChatViewModel
import app.navigation.SearchFilter
import app.navigation2.Navigator
import com.tellania.app.ui.search.ActKeywordSearchTypeB
import search.keyword.MoveWebPopupData

class DispatchFunction2(private val owner: Any, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                val activity = owner as ActKeywordSearchTypeB
                val data = p1 as MoveWebPopupData
                Navigator.openWebPage(activity, data.title, data.url)
                activity.finish()
                Unit
            }
            1 -> {
                // Returns true only when the keyword is not in excludedKeywords.
                !(owner as SearchFilter).run {
                    excludedKeywords.contains(p1 as String)
                }
            }
            else -> {
                (owner as CalvabexChatViewModel).sortChatRooms()
                owner.isRefreshing.value = false
                Unit
            }
        }
    }
}
