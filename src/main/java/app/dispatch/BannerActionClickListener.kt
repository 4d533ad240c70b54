/*
 * Routes a click by kind: kind 0 passes the target and clicked view to the static
 * PlacementViewPagerLayout.c, and any other kind calls a() on a DownloadBanner target.
 */
package app.dispatch

import android.view.View
import com.navercorp.nid.oauth.view.DownloadBanner
import com.tnkfactory.ad.basic.PlacementViewPagerLayout

class BannerActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The target is cast only when the click arrives, so a target that does not match its
            // kind throws ClassCastException at click time rather than at construction.
            0 -> PlacementViewPagerLayout.c(target as PlacementViewPagerLayout, view)
            else -> (target as DownloadBanner).a()
        }
    }
}
