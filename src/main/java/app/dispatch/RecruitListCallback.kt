/*
 * Each call logs once, then clears the flag; nothing is retried.
 */
package app.dispatch

import app.interest.QuareMexFragment
import app.util.Logger2

/**
 * Kind 3: QuareMexFragment's recruit lookup for the map markers failed: the error is logged with the
 * recruit numbers asked for and the search ends without previews.
 */
class RecruitListCallback(val kind: Int, val target: Any, val recruitNos: List<Any?>) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        // target must be a QuareMexFragment, or the cast throws before anything is logged.
        val fragment = target as QuareMexFragment
        Logger2.printError("recruit/search/map/recruits $recruitNos: $error")
        fragment.viewModel.isSearching = false
        // Unit, typed Any?, fits the (Any?) -> Any? signature.
        return Unit
    }
}
