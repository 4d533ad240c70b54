/*
 * When a view property animation ends, marks the ad as no longer showing in the main view model
 * and sets a null listener on the bottom sheet's left container animation.
 */
package app.web.callback

import animator.ViewPropertyAnimation
import animation.ViewAnimatorHelper
import app.ui.binding.ListFooterBinding
import com.tellania.app.ui.common.ActCommonWebView

class AdRewardListener(private val webView: ActCommonWebView) : ViewPropertyAnimation.Listener {
    override fun onAnimationEnd(animation: ViewPropertyAnimation) {
        webView.getMainViewModel().setAdShowing(false)
        ViewAnimatorHelper.animate((webView.getBinding2() as ListFooterBinding).bottomSheet.leftContainer).setListener(null)
    }

    override fun onAnimationStart(animation: ViewPropertyAnimation) {
    }

    /**
     * A cancelled animation leaves the ad-showing flag as it was.
     */
    override fun onAnimationCancel(animation: ViewPropertyAnimation) {
    }

    override fun onAnimationRepeat(animation: ViewPropertyAnimation) {
    }
}
