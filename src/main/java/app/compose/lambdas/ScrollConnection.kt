/*
 * Connects nested scrolling to a sheet's anchored state. Negative pre-scroll deltas and all
 * post-scroll deltas from source 1 go through dispatchDelta, and fling velocities are reported
 * through onDelta. Offsets are packed Longs with x in the high 32 bits and y in the low 32 bits,
 * read and written as raw float bits.
 */
package app.compose.lambdas

import app.scroll.NestedScrollHandler
import app.unit.VelocityValue

class ScrollConnection(val scrollState: SheetState, val onDelta: (Float) -> Unit) : NestedScrollHandler {
    /**
     * onDelta always receives the leftover vertical velocity, and the whole available value is
     * returned.
     */
    override suspend fun onPostFling(consumed: Long, available: Long): VelocityValue {
        val velocityY = VelocityValue.y(available)
        onDelta(velocityY)
        return VelocityValue(available)
    }

    override suspend fun onPreFling(available: Long): VelocityValue {
        val velocityY = VelocityValue.y(available)
        val state = scrollState.anchoredState
        val offset = state.currentOffset()
        val minOffset = state.anchors().minPosition()
        var result = available
        // Only a negative vertical velocity while the offset is still above the anchors' minimum
        // reaches onDelta and returns the whole available value. In every other case onDelta is
        // skipped and 0 is returned.
        if (velocityY < 0.0f && offset > minOffset) {
            onDelta(velocityY)
        } else {
            result = 0L
        }
        return VelocityValue(result)
    }

    override fun onPreScroll(source: Int, available: Long): Long {
        // The low 32 bits of available hold y, and the x half is ignored.
        val deltaY = Float.fromBits((available and 0xFFFFFFFFL).toInt())
        if (deltaY < 0.0f && source == 1) {
            return toOffset(scrollState.anchoredState.dispatchDelta(deltaY))
        }
        return 0L
    }

    override fun onPostScroll(source: Int, consumed: Long, available: Long): Long {
        if (source == 1) {
            val state = scrollState.anchoredState
            // Deltas of either sign from source 1 go to dispatchDelta here, unlike onPreScroll,
            // which forwards only negative ones.
            return toOffset(state.dispatchDelta(Float.fromBits((0xFFFFFFFFL and available).toInt())))
        }
        return 0L
    }

    // packs an offset that only moves along the vertical axis
    fun toOffset(y: Float): Long = (0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
