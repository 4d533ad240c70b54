/*
 * A mutable time and float pair whose equality and hash code are based on both values.
 */
package app.velocity

/**
 * A class representing a [dataPoint] at the specified [time].
 */
class TimedDataPoint {
    var time: Long = 0L
    var dataPoint: Float = 0f

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedDataPoint) return false

        if (time != other.time) return false
        // compareTo treats NaN as equal to NaN and 0.0 as distinct from -0.0, which keeps equals
        // consistent with Float.hashCode.
        if (dataPoint.compareTo(other.dataPoint) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + dataPoint.hashCode()
        return result
    }

    override fun toString(): String = "DataPointAtTime(time=$time, dataPoint=$dataPoint)"
}
