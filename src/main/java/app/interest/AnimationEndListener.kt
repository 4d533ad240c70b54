package app.interest

import android.animation.Animator

class AnimationEndListener(val host: QuareMexFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * When the hotspot toast has faded out, its text is reset to an empty string.
     */
    override fun onAnimationEnd(animation: Animator) {
        host.viewModel.toastMessage.set("")
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
