/*
 * Routes a click by kind on a target typed KeyEvent.Callback: kind 0 sends it and the view to
 * TnkAdCpsFilterDialog.a, and any other kind calls DownloadBanner.a().
 */
package app.dispatch

import android.view.KeyEvent
import android.view.View
import com.navercorp.nid.oauth.view.DownloadBanner
import com.tnkfactory.ad.basic.TnkAdCpsFilterDialog

class FilterClickListener(val target: KeyEvent.Callback, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> TnkAdCpsFilterDialog.a(target as TnkAdCpsFilterDialog, view)
            else -> (target as DownloadBanner).a()
        }
    }
}
