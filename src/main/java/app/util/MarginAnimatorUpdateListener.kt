/*
 * On each frame with showing true, sets a view's bottom margin to the animator's current dp value
 * in pixels and keeps its other margins; with showing false nothing changes. ViewSlideAnimator
 * attaches it when sliding toward showMargin.
 */
package app.util

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellania.app.TellaniaApp

class MarginAnimatorUpdateListener(
    private val showing: Boolean,
    private val view: View,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
       if (showing) {
           // 기존 레이아웃 파라미터를 MarginLayoutParams 형태로 재설정
           val params = view.layoutParams as ConstraintLayout.LayoutParams
           // The left, top and right margins are read before setMargins so only the bottom one
           // changes.
           val leftMargin =
               (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
           val topMargin =
               (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
           val rightMargin =
               (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
           params.setMargins(
               leftMargin,
               topMargin,
               rightMargin,
               (animator.animatedValue as Float).let {
                   // Conversion truncates: 7.5 dp at density 3.0 is 22.5 px, stored as 22; a
                   // failure sets 0.
                   try {
                       TypedValue.applyDimension(
                           TypedValue.COMPLEX_UNIT_DIP,
                           it,
                           TellaniaApp.getInstance().resources.displayMetrics
                       )
                   } catch (e: Exception) {
                       //NOP
                       0f
                   }
               }.toInt()
           )
           // Assigning the params back is what requests a relayout.
           view.layoutParams = params
       }
    }

}
