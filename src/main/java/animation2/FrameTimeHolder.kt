/*
 * A mutable box with no synchronization, which any holder can overwrite or reset to null.
 */
package animation2

/**
 * Keeps the time of the last animation frame, in nanoseconds (null before the first frame).
 */
class FrameTimeHolder {
    var frameTimeNanos: Long? = null
}
