/*
 * Hides a view once an animation finishes by setting it to GONE, which also frees its layout
 * space; start, cancel and repeat callbacks do nothing.
 */
package app.usersave.ui

import android.animation.Animator
import android.view.View

class AnimatorEndHideListener(private val view: View) : Animator.AnimatorListener {
    // =============================================================================================
    // Interface Methods
    // =============================================================================================
    override fun onAnimationStart(animator: Animator) {
    }

    /**
     * Cancelling also ends here, so a cancelled animation still hides the view.
     */
    override fun onAnimationEnd(animator: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
