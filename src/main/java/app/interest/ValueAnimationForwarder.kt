/*
 * Relays every frame to setGuideLineMargin as a float. The value is read from the captured
 * animator rather than from the callback's parameter.
 */
package app.interest

import android.animation.ValueAnimator

class ValueAnimationForwarder(owner: QuareMexFragment, animator: ValueAnimator) :
    ValueAnimator.AnimatorUpdateListener {
    val owner: QuareMexFragment
    val animator: ValueAnimator

    init {
        this.owner = owner
        this.animator = animator
    }

    override fun onAnimationUpdate(it: ValueAnimator) {
        val v = animator.animatedValue as Float
        owner.setGuideLineMargin(v)
    }
}
