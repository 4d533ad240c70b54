/*
 * Animator listener that acts only when the animation ends: it hides the list view's fab, but only
 * while the owning fragment reports isCreated.
 */
package app.interest

import android.animation.Animator
import android.view.View
import app.ui.binding.AbstractMapBinding

/**
 * AnimatorListener that hides the list view's app bar once the animation ends.
 */
class AnimatorHideListener(private val owner: QuareMexFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Returns before touching the binding once the owner is no longer created.
        if (!owner.isCreated) {
            return
        }
        (owner.binding as AbstractMapBinding).listView.fab.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
