package app.interest

import android.animation.Animator

class AnimationEndListener(val host: QuareMexFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    /**
     * When the animation ends, the shown animation text is reset to an empty string.
     */
    override fun onAnimationEnd(animation: Animator) {
        host.viewModel.animationText.setValue("")
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
