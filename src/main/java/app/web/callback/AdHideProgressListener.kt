/*
 * Hides the footer's ad container when a view property animation ends or is cancelled, so it
 * disappears however the animation stops.
 */
package app.web.callback

import android.view.View
import animator.ViewPropertyAnimation
import app.ui.binding.ListFooterBinding
import com.tellania.app.ui.common.ActCommonWebView

class AdHideProgressListener(private val webView: ActCommonWebView) : ViewPropertyAnimation.Listener {

    override fun onAnimationEnd(animation: ViewPropertyAnimation) {
        try {
            // Returns early once the activity is no longer alive, so a late callback touches no
            // views.
            if (!webView.isActivityAlive())
                return
            (webView.getBinding2() as ListFooterBinding).adContainer.visibility = View.GONE

        } catch (e: Exception) {
            // Any exception, such as a failed cast of the binding, is printed and never rethrown.
            e.printStackTrace()
        }
    }

    override fun onAnimationStart(animation: ViewPropertyAnimation) {
    }

    override fun onAnimationCancel(animation: ViewPropertyAnimation) {
        try {
            if (!webView.isActivityAlive())
                return
            (webView.getBinding2() as ListFooterBinding).adContainer.visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAnimationRepeat(animation: ViewPropertyAnimation) {
    }
}
