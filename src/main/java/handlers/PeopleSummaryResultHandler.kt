/*
 * Rx consumer of a Retrofit reply that checks the reply first, then updates the fragment's view
 * model in two steps.
 */
package handlers

import app.interest.PeopleMapFragment
import io.reactivex.rxjava3.functions.Consumer
import quaremex.ResumeAreaData
import retrofit2.Response

/**
 * Reply of the talent summary around the people map's camera (kind 3): the summary becomes the
 * view model's current area data, and its area bubbles fill the first page of the area list. A
 * failed reply, or one arriving after the view is gone, changes nothing.
 */
class PeopleSummaryResultHandler(val fragment: PeopleMapFragment, val kind: Int) : Consumer<Response<ResumeAreaData>> {
    override fun accept(response: Response<ResumeAreaData>) {
        if (!response.isSuccessful || !fragment.isCreated) return
        // A successful reply with no body also stops here, leaving the current area data
        // untouched.
        val summary = response.body() ?: return
        val viewModel = fragment.getViewModel2()
        viewModel.filterState.set(summary)
        // The summary is set before this page fill, so the area data and page 1 come from the same
        // reply.
        viewModel.setPage(1, summary.areaBubbleList)
    }
}
