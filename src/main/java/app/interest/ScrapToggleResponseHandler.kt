/*
 * Applies a scrap toggle reply to the map fragment's preview panel. Only a successful response
 * with resultCode 1 has any effect. Scraps log an analytics event, the preview recruit at position
 * takes the new isScrap value, the pager row is redrawn, and any web view that is found reloads.
 */
package app.interest

import android.os.Handler
import android.os.Looper

import analytics.BackgroundTask
import quaremex.ResponseMapScrap
import app.ui.binding.AbstractMapBinding

import com.tellania.app.R

import retrofit2.Response

class ScrapToggleResponseHandler(
    scrap: Boolean,
    fragment: QuareMexFragment,
    name: String,
    position: Int
) : Function1<Response<ResponseMapScrap>, Unit> {
    val scrap: Boolean
    val fragment: QuareMexFragment
    val corpName: String
    val position: Int

    init {
        this.scrap = scrap
        this.fragment = fragment
        this.corpName = name
        this.position = position
    }

    override fun invoke(response: Response<ResponseMapScrap>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null && body.resultCode == 1) {
                if (scrap) {
                    fragment.requireContext()
                    val eventName = fragment.getString(R.string.appsflyer_scrap)
                    val params = HashMap<String, Any>()
                    // The event name comes from a string resource and is sent with an empty
                    // parameter map on the main looper.
                    Handler(Looper.getMainLooper()).post(BackgroundTask(0, params, eventName))
                }
                val marker = fragment.viewModel.hotspotList.get()
                if (marker != null) {
                    // The bounds check leaves the list untouched when position is past its end,
                    // but the pager row is still notified.
                    if (marker.size > position) {
                        val item = marker[position]
                        val preview = item.previewRecruit
                        if (preview != null) {
                            preview.isScrap = scrap
                        }
                    }
                }
                (fragment.binding as AbstractMapBinding).reviewPanel.pager.adapter?.notifyItemChanged(position)
                val web = fragment.findWebView()
                if (web != null) {
                    web.reload()
                }
            }
        }
    }
}
