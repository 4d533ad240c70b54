/*
 * Turns a duration-based vectorized spec into one that repeats without end. Each query adds the
 * start offset to the play time and folds the result into one cycle of the wrapped spec's delay
 * plus duration. In Reverse mode, odd cycles run backward. The folded time is passed to the
 * wrapped spec, along with the initial velocity during the first cycle or the wrapped spec's
 * velocity at the cycle end afterwards.
 */
package animation2

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorizedAnimationSpec as VectorizedSpec
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec as TimedVectorizedSpec

class RepeatableVectorizedSpec<V : AnimationVector>(
    val spec: TimedVectorizedSpec<V>,
    val repeatMode: RepeatMode,
    startOffset: Long
) : VectorizedSpec<V> {
    /**
     * Converts milliseconds to nanoseconds; for example, a 100 ms delay plus a 300 ms duration
     * gives 400,000,000.
     */
    val durationNanos: Long = (spec.delayMillis + spec.durationMillis) * 1_000_000L
    val startOffsetNanos: Long = startOffset * 1_000_000L

    override val isInfinite: Boolean
        get() = true

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        // A play time of Long.MAX_VALUE stands for no end, in line with isInfinite.
        return Long.MAX_VALUE
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        val clipPlayTime = getPlayTimeNanos(playTimeNanos)
        return spec.getValueFromNanos(
            clipPlayTime, initialValue, targetValue,
            getOffsetValue(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        val clipPlayTime = getPlayTimeNanos(playTimeNanos)
        return spec.getVelocityFromNanos(
            clipPlayTime, initialValue, targetValue,
            getOffsetValue(playTimeNanos, initialValue, initialVelocity, targetValue)
        )
    }

    fun getPlayTimeNanos(playTimeNanos: Long): Long {
        // Times at or before the start clamp to the beginning of the first cycle.
        if (startOffsetNanos + playTimeNanos <= 0) {
            return 0
        }
        // With a 400 ms cycle, 900 ms is cycle 2, which is even, so the result is 900 − 800 = 100
        // ms. In Reverse mode, 500 ms is cycle 1, giving 2 × 400 − 500 = 300 ms, counting back
        // from the end.
        val numberOfIterations = (startOffsetNanos + playTimeNanos) / durationNanos
        if (repeatMode == RepeatMode.Restart || numberOfIterations % 2 == 0L) {
            val freeTime = startOffsetNanos + playTimeNanos
            return freeTime - numberOfIterations * durationNanos
        }
        val freeTime = (numberOfIterations + 1) * durationNanos - (startOffsetNanos + playTimeNanos)
        return freeTime
    }

    fun getOffsetValue(playTimeNanos: Long, initialValue: V, initialVelocity: V, targetValue: V): V {
        if (startOffsetNanos + playTimeNanos > durationNanos) {
            return spec.getVelocityFromNanos(durationNanos - startOffsetNanos, initialValue, targetValue, initialVelocity)
        }
        return initialVelocity
    }
}
