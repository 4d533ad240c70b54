/*
 * Routes a click by kind: kind 0 passes the target and view to PlacementViewPagerLayout.b, and any
 * other kind hides the DownloadBanner target with View.GONE.
 */
package app.dispatch

import android.view.View
import com.navercorp.nid.oauth.view.DownloadBanner
import com.tnkfactory.ad.basic.PlacementViewPagerLayout

class DispatchClickListener2(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> PlacementViewPagerLayout.b(target as PlacementViewPagerLayout, view)
            else -> {
                (target as DownloadBanner).visibility = View.GONE
            }
        }
    }
}
