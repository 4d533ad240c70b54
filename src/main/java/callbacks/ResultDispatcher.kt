/*
 * invoke casts target and arg to the view model and the keyword, stamps the keyword onto every
 * suggestion, then publishes the whole list with suggestions.set.
 */
package callbacks

import app.code.viewmodel.SearchHomeViewModel2
import search.keyword.AutoKeywordResponse

/**
 * Missing from the first commit, written from its caller: the success side of the search bar's
 * autocomplete request (DispatchRunnable kind 3). kind 1: target is the search view model and arg
 * the typed keyword; each suggestion keeps that keyword (its row marks it) and the list goes to
 * the view model's suggestions.
 */
class ResultDispatcher(private val kind: Int, private val target: Any, private val arg: Any) :
    (AutoKeywordResponse) -> Unit {
    override fun invoke(response: AutoKeywordResponse) {
        val viewModel = target as SearchHomeViewModel2
        val keyword = arg as String
        // Changes the response's own items in place; an empty list still replaces the suggestions
        // with an empty one.
        for (item in response.keywordList) {
            item.searchKeyword = keyword
        }
        viewModel.suggestions.set(response.keywordList)
    }
}
