/*
 * Handles the response of a scrap request for the marker at a given position. Only a successful
 * response with resultCode 1 has an effect. It may post an analytics task, writes the scrap flag
 * into that marker's preview and asks the view to refresh that viewpager page. Any other outcome
 * is ignored.
 */
package app.tellania.albamonz

import android.os.Handler
import android.os.Looper
import quaremex.ResponseMapScrap
import analytics.BackgroundTask
import app.util.ConsumableEvent
import retrofit2.Response

class ScrapResponseHandler(
    private val contentId: Int,
    private val position: Int,
    private val viewModel: TellaniaZViewModel,
    private val trackScrap: Boolean
) : (Response<ResponseMapScrap>) -> Unit {
    override fun invoke(response: Response<ResponseMapScrap>) {
        when (response.isSuccessful) {
            true -> {
                when (response.body()?.resultCode) {
                    1 -> {
                        // The new scrap state comes from trackScrap, not from the response body.
                        val scrapped = trackScrap

                        when (scrapped) {
                            true -> {
                                val params = HashMap<String, Any>()
                                params["af_content_id"] = contentId
                                // Posted to the main looper, so the task runs on the UI thread
                                // even when this handler is called from another thread.
                                Handler(Looper.getMainLooper()).post(
                                    BackgroundTask(0, params, "Z_JobScrap")
                                )
                            }
                        }

                        val itemIndex = position

                        val items = viewModel.markerListLive.d()

                        when {
                            // A null list or a position past its end skips the update, but the
                            // viewpager event is still sent.
                            items != null -> when {
                                items.size > itemIndex -> items[itemIndex].previewRecruit?.scrap =
                                    scrapped
                            }
                        }

                        viewModel.eventLive.j(
                            ConsumableEvent(
                                TellaniaZViewModel.ViewAction.UpdateViewpager().apply {
                                    this.position = itemIndex
                                }
                            )
                        )
                    }
                    else -> Unit
                }
            }
            false -> Unit
        }
    }
}
