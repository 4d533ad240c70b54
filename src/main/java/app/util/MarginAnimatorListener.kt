/*
 * Updates a view's bottom margin on every animation frame while showing is true; when it is false
 * each update does nothing. The animator's current float is treated as dp, converted to pixels,
 * truncated to an int and set as the bottom margin, while the left, top and right margins are
 * kept.
 */
package app.util

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellania.app.TellaniaApp

class MarginAnimatorListener(
    private val showing: Boolean,
    private val view: View,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (showing) {
            // The view must sit in a ConstraintLayout, or this cast throws.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                    ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                    ?: 0,
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                    ?: 0,
                (animator.animatedValue as Float).let {
                    // Any conversion failure gives a 0 margin; for example, 16 dp at density 2.75
                    // gives 44 px.
                    try {
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            it,
                            TellaniaApp.getInstance().resources.displayMetrics
                        )
                    } catch (e: Exception) {
                        // NOP
                        0f
                    }
                }.toInt()
            )
            view.layoutParams = params
        }
    }
}
