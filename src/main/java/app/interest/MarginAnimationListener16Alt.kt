package app.interest

import android.animation.ValueAnimator
import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import app.ui.binding.MapLayoutBinding

/**
 * Moves the people map's web sheet button (the map controls' fab) back down while the main UI
 * hides: the animated value is its bottom margin in dp, with a 16dp right margin.
 */
class MarginAnimationListener16Alt(val host: PeopleMapFragment, val context: FragmentActivity, val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        if (host.isCreated) {
            val params = (host.binding as MapLayoutBinding).mapControls.fab.layoutParams as ConstraintLayout.LayoutParams
            // At density 2.0, 16dp becomes 32px; on an exception the right margin is 0.
            val rightMarginPx = try {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
            } catch (e: Exception) {
                0
            }
            val animatedValue = animator.animatedValue as Float
            // An animated 20f at density 2.0 gives a 40px bottom margin; any fraction is dropped
            // by toInt.
            val bottomMarginPx = try {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    animatedValue,
                    context.resources.displayMetrics
                ).toInt()
            } catch (e: Exception) {
                0
            }
            params.setMargins(0, 0, rightMarginPx, bottomMarginPx)
            (host.binding as MapLayoutBinding).mapControls.fab.layoutParams = params
        }
    }
}
