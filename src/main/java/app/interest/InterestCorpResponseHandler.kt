/*
 * Applies a corp search response to the map screen. On success it publishes the keyword conditions
 * and adds the marker items to the map view. On test or staging servers it also shows the elapsed
 * time. A failed response clears the pending camera move and marks the load as failed.
 */
package app.interest

import app.api2.ServerType
import app.data.AppPrefs
import quaremex.ConditionInfo
import quaremex.ResponseQuareMexSearchCorp
import app.ui.binding.MapPanelBinding
import com.tellania.app.ui.map.ActInterestCorpMap
import retrofit2.Response

class InterestCorpResponseHandler(
    val activity: ActInterestCorpMap,
    val startTime: Long,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val response = value as Response<*>
        if (response.isSuccessful) {
            // If the activity is gone, the handler returns before pendingCameraMove is cleared.
            if (!activity.isActivityAlive) return
            activity.pendingCameraMove = false

            val env = AppPrefs.environment
            if (env == ServerType.TEST || env == ServerType.STAGING) {
                // For example, a startTime of 1000 and a current time of 1350 give "pins:350ms",
                // which is written into sortOrder.
                activity.viewModel.sortOrder.setValue("pins:${System.currentTimeMillis() - startTime}ms")
            }

            // A null body or null conditions yields an empty list, which is still passed to
            // setNearby.
            val conditionsList = mutableListOf<ConditionInfo>()
            (response.body() as ResponseQuareMexSearchCorp?)?.conditions?.forEach { keyword ->
                conditionsList.add(ConditionInfo(conditionName = keyword))
            }
            activity.viewModel.setNearby(conditionsList)

            val markerItems = (response.body() as ResponseQuareMexSearchCorp?)?.markerItems
            if (markerItems != null) {
                (activity.binding as MapPanelBinding)
                    .mapView.addMarkers(markerItems, false)
            }
        } else {
            activity.pendingCameraMove = false
            activity.viewModel.setLoadFailed(true)
        }
    }
}
