package app.interest

import android.animation.ValueAnimator
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.ui.binding.MapLayoutBinding

/**
 * Moves the people map's web sheet button up while the main UI shows: the animated value is its
 * bottom margin in dp, with a 12dp right margin (as QuareMexFragment's MarginAnimationListener12).
 */
class WebMarginShowUpdater(val fragment: PeopleMapFragment, val context: FragmentActivity, val animator: ValueAnimator) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        // Ticks after the fragment's view is gone are dropped.
        if (!fragment.isCreated) return
        val button = (fragment.binding as MapLayoutBinding).mapControls.fab
        val params = button.layoutParams as ConstraintLayout.LayoutParams
        val metrics = context.resources.displayMetrics
        // A failed conversion gives a 0 margin rather than ending the animation.
        val rightMarginPx = try {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, metrics).toInt()
        } catch (e: Exception) {
            0
        }
        val bottomMarginPx = try {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, animator.animatedValue as Float, metrics).toInt()
        } catch (e: Exception) {
            0
        }
        params.setMargins(0, 0, rightMarginPx, bottomMarginPx)
        button.layoutParams = params
    }
}
