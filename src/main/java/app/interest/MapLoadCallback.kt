/*
 * Feeds the map screen's view model from the list reply. The activity's liveness is checked first,
 * the loading state then ends in every case, and after that either the reply's companies or a
 * failure flag follow.
 */
package app.interest

import com.tellania.app.ui.map.ActInterestCorpMap
import quaremex.InterestCorpItem
import quaremex.InterestCorpResponse
import retrofit2.Response

/**
 * Handles the reply of the interest-corp list request: the companies go to the list, and the
 * loading state ends; a failed reply flags the load error. startTime is when the request was
 * sent.
 */
class MapLoadCallback(
    val activity: ActInterestCorpMap,
    val startTime: Long,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val response = value as Response<*>
        // A reply that lands after the screen is gone leaves the view model untouched, loading
        // state included.
        if (!activity.isActivityAlive) return
        activity.viewModel.setLoading(false)
        if (response.isSuccessful) {
            // A null body and a null corpItem both become an empty list, so a success with nothing
            // in it still clears the rows.
            val items = (response.body() as InterestCorpResponse?)?.corpItem ?: arrayListOf<InterestCorpItem>()
            activity.viewModel.setItems(ArrayList(items))
        } else {
            activity.viewModel.setLoadFailed(true)
        }
    }
}
