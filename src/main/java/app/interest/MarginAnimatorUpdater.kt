/*
 * Moves a ConstraintLayout guideline on each frame of a ValueAnimator. The animator's current
 * value is treated as dp, converted to pixels with the activity's display metrics, and set as the
 * guideline's distance from the end of its parent. Frames that arrive while fragment.isCreated is
 * false are skipped.
 */
package app.interest

import android.animation.ValueAnimator
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.ui.binding.MapLayoutBinding

class MarginAnimatorUpdater(
    val fragment: PeopleMapFragment,
    val activity: FragmentActivity,
    val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        if (fragment.isCreated) {
            val guidelineLayout = (fragment.binding as MapLayoutBinding).guideline

            val params = guidelineLayout.layoutParams as ConstraintLayout.LayoutParams

            val floatValue = animator.animatedValue as Float
            var height = 0f

            // If the conversion throws, height stays 0, so for that frame the guideline sits at
            // the parent's end.
            try {
                height =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        floatValue,
                        activity.resources.displayMetrics
                    )
            } catch (ignored: Exception) {
            }

            params.guideEnd = height.toInt()

            guidelineLayout.layoutParams = params
        }
    }
}
