package animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import animator.ViewPropertyAnimation

/**
 * Stand-in for the view property animator of the animation library the app bundles (animate(view)
 * and its chained calls), over the platform's View.animate(): one animator per view, so a listener
 * or cancel reaches the animation already running on it.
 */
class ViewAnimatorHelper private constructor(view: View) {

    private val animator: ViewPropertyAnimator = view.animate()

    fun translationY(value: Int): ViewAnimatorHelper {
        animator.translationY(value.toFloat())
        return this
    }

    fun setDuration(duration: Long): ViewAnimatorHelper {
        animator.duration = duration
        return this
    }

    fun setStartDelay(delay: Long): ViewAnimatorHelper {
        animator.startDelay = delay
        return this
    }

    fun setListener(listener: ViewPropertyAnimation.Listener?): ViewAnimatorHelper {
        animator.setListener(if (listener == null) null else object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = listener.onAnimationStart(null)
            override fun onAnimationEnd(animation: Animator) = listener.onAnimationEnd(null)
            override fun onAnimationCancel(animation: Animator) = listener.onAnimationCancel(null)
            override fun onAnimationRepeat(animation: Animator) = listener.onAnimationRepeat(null)
        })
        return this
    }

    fun setUpdateListener(listener: ValueAnimator.AnimatorUpdateListener?): ViewAnimatorHelper {
        animator.setUpdateListener(listener)
        return this
    }

    /** Fades the view out (alpha to 0). */
    fun fadeOut(): ViewAnimatorHelper {
        animator.alpha(0f)
        return this
    }

    fun start() {
        animator.start()
    }

    fun cancel() {
        animator.cancel()
    }

    companion object {
        @JvmStatic
        fun animate(view: View): ViewAnimatorHelper = ViewAnimatorHelper(view)
    }
}
