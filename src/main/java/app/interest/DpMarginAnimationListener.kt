/*
 * Drives a map guideline from a running animation. On each frame it reads the animator's float as
 * dp, converts it to pixels with the activity's display metrics, and writes the result as the
 * guideline's end offset.
 */
package app.interest

import android.animation.ValueAnimator
import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import app.ui.binding.MapLayoutBinding

class DpMarginAnimationListener(
    owner: PeopleMapFragment,
    activity: FragmentActivity,
    animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    val owner: PeopleMapFragment
    val activity: FragmentActivity
    val animator: ValueAnimator

    init {
        this.owner = owner
        this.activity = activity
        this.animator = animator
    }

    override fun onAnimationUpdate(it: ValueAnimator) {
        // Frames that arrive before the fragment is created are skipped, because its binding is
        // read below.
        if (owner.isCreated) {
            val b = owner.binding as MapLayoutBinding
            val guideline = b.guideline
            val params = guideline.layoutParams as ConstraintLayout.LayoutParams
            val f = animator.animatedValue as Float
            // the animated value is in dp and is applied in pixels
            val px = try {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    f,
                    activity.resources.displayMetrics
                )
            } catch (e: Exception) {
                0f
            }
            // Example: 100 dp at a display density of 2.0 gives 200 px. A failed conversion falls
            // back to 0 and collapses the offset.
            params.guideEnd = px.toInt()
            guideline.layoutParams = params
        }
    }
}
