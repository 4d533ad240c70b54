/*
 * On each animator frame, sets the view's layout height to the animated value and asks for a new
 * layout, so the change shows on that frame.
 */
package app.usersave.ui

import android.animation.ValueAnimator
import android.view.View

/**
 * Gives the view the height the animator is at on each frame, so it opens or closes with the
 * keyboard (the counterpart of AnimatorEndHideListener).
 */
class KeyboardHeightUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Ints, as ValueAnimator.ofInt does; a float animator would
        // throw ClassCastException here.
        view.layoutParams.height = animator.animatedValue as Int
        view.requestLayout()
    }
}
