package app.velocity

class VelocityTracker2D {
    val xTracker = LeastSquaresFitter()
    val yTracker = LeastSquaresFitter()
    /**
     * addPosition compares this time with a release time to decide whether to reset both fitters.
     */
    var lastTime = 0L

    fun addMovement(time: Long, movement: Long) {
        // x is packed in the high 32 bits, y in the low 32 bits
        val x = Float.fromBits((movement shr 32).toInt())
        xTracker.add(time, x)
        val y = Float.fromBits((movement and 0xFFFFFFFFL).toInt())
        yTracker.add(time, y)
    }
}
