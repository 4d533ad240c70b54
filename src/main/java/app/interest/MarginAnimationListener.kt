/*
 * Moves the map fragment's floating button along with a ValueAnimator. On each frame it sets a
 * fixed 16 dp right margin and a bottom margin equal to the animator's current value read as dp,
 * both converted to pixels. Frames that arrive while the fragment does not report isCreated are
 * skipped.
 */
package app.interest

import android.animation.ValueAnimator
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.ui.binding.MapLayoutBinding

class MarginAnimationListener2(val fragment: PeopleMapFragment, val activity: FragmentActivity, val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate (animation: ValueAnimator) {
        if (fragment.isCreated) {
            (fragment.binding as MapLayoutBinding).mapControls.fab.run {
                // Reassigning layoutParams requests a new layout on every frame, which is what
                // makes the margin change visible.
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    var rightMargin = 0f
                    try {
                        rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, activity.resources.displayMetrics)
                    } catch (unused: Exception) {
                    }
                    // The animated value must be a Float; at density 2.0, a value of 72 gives a
                    // 144 px bottom margin.
                    val animatedValue = animator.animatedValue as Float
                    var bottomMargin = 0f
                    try {
                        bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, animatedValue, activity.resources.displayMetrics)
                    } catch (unused: Exception) {
                    }
                    setMargins(0, 0, rightMargin.toInt(), bottomMargin.toInt())
                }
            }
        }
    }
}
