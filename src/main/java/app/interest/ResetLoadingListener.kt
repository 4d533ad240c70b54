/*
 * Sets loadingState to false when an animation ends. The other callbacks do nothing, and unlike
 * the other listeners here, no isCreated check is made.
 */
package app.interest

import android.animation.Animator

class ResetLoadingListener(val fragment: PeopleMapFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        fragment.getViewModel2().loadingState.setValue(false)
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
