/*
 * Casts the target and the argument according to kind, then applies the value. Kind 0 builds a
 * message from the string through AlertDialogFactory. Any other kind copies the response's two
 * lists, and whether each is empty, into the search view model's observable fields, then shows the
 * header.
 */
package app.ui.callbacks2

import app.code.viewmodel.SearchHomeViewModel2
import app.search2.AlertDialogFactory
import com.tellania.app.ui.login.ActLogin
import search.keyword.FavoriteKeywordResponse

/**
 * One-argument callback shared by two screens; kind picks the target and the argument type.
 * 0: the login screen shows the (translated) message in a dialog. Any other kind: the search home
 * takes the favourite and suited keyword lists of searchSuitKeyword and shows its header again, as
 * the error path of that request does.
 */
class MessageCallback(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Kind and argument must match: a kind 0 callback given a non-String, or another kind
        // given something that is not a FavoriteKeywordResponse, throws ClassCastException.
        when (kind) {
            0 -> {
                val activity = target as ActLogin
                AlertDialogFactory(activity.activityContext).createMessage(p1 as String)
            }
            else -> {
                val viewModel = target as SearchHomeViewModel2
                val response = p1 as FavoriteKeywordResponse
                viewModel.favoriteKeywords.set(response.favoriteList)
                viewModel.isFavoriteEmpty.set(response.favoriteList.isEmpty())
                viewModel.autoKeywords.set(response.suitList)
                viewModel.isAutoEmpty.set(response.suitList.isEmpty())
                // A null banner leaves keywordStatus as it was rather than clearing it.
                response.banner?.let { viewModel.keywordStatus.set(it) }
                // The header is shown only after every field above has been set.
                viewModel.setHeaderVisible(true)
            }
        }
    }
}
