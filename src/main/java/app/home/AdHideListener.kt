/*
 * Hides the notice layout when its animation ends or is cancelled, but only while the hosting
 * activity still reports itself alive. The end and cancel callbacks run the same steps, and the
 * start and repeat callbacks do nothing. Any exception, including a failed cast of the activity or
 * the binding, is printed and swallowed, so the layout may stay visible.
 */
package app.home

import android.view.View
import animator.ViewPropertyAnimation
import animation.ViewAnimatorHelper
import app.ui.base.BaseWebActivity
import app.ui.binding.MainTopBinding
import com.tellania.app.ui.main.LeftMenuFragment

class AdHideListener(val fragment: LeftMenuFragment) : ViewPropertyAnimation.Listener {
  override fun onAnimationStart(animation: ViewPropertyAnimation) {
  }
  override fun onAnimationCancel(animation: ViewPropertyAnimation) {
    try {
      if ((fragment.activity as BaseWebActivity).isActivityAlive()) {
        // Detaching both listeners before hiding the layout stops later animations on the same
        // view from calling back into this object or the fragment it holds.
        ViewAnimatorHelper.animate((fragment.binding as MainTopBinding).noticeLayout).setListener(null)
        ViewAnimatorHelper.animate((fragment.binding as MainTopBinding).noticeLayout).setUpdateListener(null)
        (fragment.binding as MainTopBinding).noticeLayout.visibility = View.GONE
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  override fun onAnimationEnd(animation: ViewPropertyAnimation) {
    try {
      if ((fragment.activity as BaseWebActivity).isActivityAlive()) {
        ViewAnimatorHelper.animate((fragment.binding as MainTopBinding).noticeLayout).setListener(null)
        ViewAnimatorHelper.animate((fragment.binding as MainTopBinding).noticeLayout).setUpdateListener(null)
        (fragment.binding as MainTopBinding).noticeLayout.visibility = View.GONE
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
  override fun onAnimationRepeat(animation: ViewPropertyAnimation) {
  }
}
