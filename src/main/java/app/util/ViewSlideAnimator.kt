/*
 * Slides a view's bottom margin between two dp values over 200 ms. isvisible picks the direction,
 * showMargin to hideMargin when true and back when false, and each branch starts only if the
 * current bottom margin fits, checked against showMargin in pixels. The attached listeners change
 * the margin only while showing is true, so with showing false the animator runs without effect.
 */
package app.util

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.util.Logger2
import com.tellania.app.TellaniaApp

object ViewSlideAnimator {

    fun slideBottomMargin(
        targetView: View,
        showing: Boolean,
        isvisible: Boolean,
        showMargin: Float,
        hideMargin: Float
    ) {
     // Any Throwable while setting up is swallowed, leaving the slide unstarted.
     try {
         if (isvisible) {
             Logger2.printDebug("targetView isvisible:: $targetView")
             targetView.animate().duration = 200
             val animator = ValueAnimator.ofFloat(
                 showMargin,
                 hideMargin
             )
             // Hides only from the exact shown position: showMargin 60 dp at density 3.0 is 180
             // px, so a bottom margin of 180 animates and any other value leaves the view alone.
             if (((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) == (try {
                     TypedValue.applyDimension(
                         TypedValue.COMPLEX_UNIT_DIP,
                         showMargin,
                         TellaniaApp.getInstance().resources.displayMetrics
                     )
                 } catch (e: Exception) {
                     // A failed conversion compares against 0 px instead.
                     0f
                 }).toInt()) {
                 animator.addUpdateListener(
                     MarginAnimatorListener(
                         showing,
                         targetView,
                         animator
                     )
                 )
                 animator.duration = 200
                 animator.start()
             }
         } else {
             Logger2.printDebug("targetView isvisible:: ${((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin) ?: 0}")
             targetView.animate().duration = 200
             val animator = ValueAnimator.ofFloat(
                 hideMargin,
                 showMargin
             )
             // Slides back only when not already at showMargin, so a repeated call once shown does
             // nothing.
             if(((targetView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) != (try {
                     TypedValue.applyDimension(
                         TypedValue.COMPLEX_UNIT_DIP,
                         showMargin,
                         TellaniaApp.getInstance().resources.displayMetrics
                     )
                 } catch (e: Exception) {
                     0f
                 }).toInt()) {
                 animator.addUpdateListener(
                     MarginAnimatorUpdateListener(
                         showing,
                         targetView,
                         animator
                     )
                 )
                 animator.duration = 200
                 animator.start()
             }
         }

     }catch (e:Throwable){
         // NOP
     }
    }

}
