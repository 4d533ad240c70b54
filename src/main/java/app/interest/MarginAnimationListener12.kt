/*
 * On each animation frame, it sets the list view fab's margins to 12dp on the right, with the
 * animator's current Float value, read as dp, as the bottom margin. Both values are converted to
 * pixels with the activity's display metrics. Frames are skipped unless host.isCreated.
 */
package app.interest

import android.animation.ValueAnimator
import android.util.TypedValue

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import app.ui.binding.AbstractMapBinding

class MarginAnimationListener12(val host: QuareMexFragment, val context: FragmentActivity, val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        // This guard stops frames that arrive before the view exists from touching the binding.
        if (host.isCreated) {
            val params = (host.binding as AbstractMapBinding).listView.fab.layoutParams as ConstraintLayout.LayoutParams
            val unitPx12 = try {
                // toInt truncates, so at density 2.625, 12dp gives 31.5, which becomes 31px. A
                // failed lookup gives 0.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context.resources.displayMetrics).toInt()
            } catch (e: Exception) {
                0
            }
            // A non-Float animated value throws ClassCastException. For example, 40f at density
            // 2.0 gives a bottom margin of 80px.
            val animatedValue = animator.animatedValue as Float
            val bottomMarginPx = try {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    animatedValue,
                    context.resources.displayMetrics
                ).toInt()
            } catch (e: Exception) {
                0
            }
            // Left and top are always set to 0, which overwrites any earlier values. Setting
            // layoutParams again makes the fab lay out anew.
            params.setMargins(0, 0, unitPx12, bottomMarginPx)
            (host.binding as AbstractMapBinding).listView.fab.layoutParams = params
        }
    }
}
