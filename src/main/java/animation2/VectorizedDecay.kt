/*
 * Computes per-component fling results for a decay animation from the spline calculator of the
 * given SplineDecaySpec. One method gives where each component comes to rest, and the other gives
 * its velocity at a play time. Each method lazily creates and reuses its own result vector, so the
 * next call of the same method overwrites the vector it returned before.
 */
package animation2

import animation.FlingConstants
import animation.FlingSpline
import animation.SplineDecaySpec
import kotlin.math.exp

class VectorizedDecay<V : AnimationVector>(
    val getDelay: SplineDecaySpec
) {
    lateinit var startVector: V

    val delay: Float = 0f

    lateinit var velocityVector: V

    lateinit var targetVector: V

    fun computeTarget(initialValue: V, initialVelocity: V): V {
        // The vector is sized from the first initialValue, and the loop runs over that size, so
        // later inputs need at least as many components.
        if (!::targetVector.isInitialized) {
            targetVector = initialValue.newVector()
        }

        for (i in 0 until targetVector.size) {
            val value = initialValue.get(i)
            val velocity = initialVelocity.get(i)
            val calculator = getDelay.flingCalculator
            val deceleration = calculator.splineDeceleration(velocity)
            val rate = FlingConstants.DECELERATION_RATE
            val scale = calculator.friction * calculator.physicalCoefficient
            // The rest distance is exp(rate / (rate − 1) × deceleration) × friction ×
            // physicalCoefficient; the velocity's sign sets the direction, so a zero velocity
            // leaves the value unchanged.
            val distance = (exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
            targetVector.set(Math.signum(velocity) * distance + value, i)
        }
        return targetVector
    }

    fun computeVelocity(playTimeNanos: Long, initialValue: V, initialVelocity: V): V {
        if (!::velocityVector.isInitialized) {
            velocityVector = initialValue.newVector()
        }
        val playTimeMillis = playTimeNanos / 1_000_000L
        for (i in 0 until velocityVector.size) {
            val flingInfo = getDelay.flingCalculator.flingInfo(initialVelocity.get(i))
            val duration = flingInfo.duration
            // Progress is elapsed ms divided by the fling duration; a zero duration uses 1, the
            // end of the spline.
            val velocityCoefficient = FlingSpline.flingPosition(
                if (duration > 0L) playTimeMillis.toFloat() / duration else 1f
            ).velocityCoefficient
            velocityVector.set(
                Math.signum(flingInfo.initialVelocity) * velocityCoefficient * flingInfo.distance / duration * 1000f,
                i
            )
        }
        return velocityVector
    }

}
