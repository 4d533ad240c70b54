/*
 * While the fragment is created, copies each frame's animated value into floatingButtonWidth; the
 * value must be an Int for the cast to succeed.
 */
package app.interest

import android.animation.ValueAnimator

class ProgressUpdateListener(val fragment: QuareMexFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        if (fragment.isCreated) {
            fragment.viewModel.floatingButtonWidth.setValue(it.animatedValue as Int)
        }
    }
}
