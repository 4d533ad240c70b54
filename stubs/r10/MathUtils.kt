package r10

import kotlin.math.roundToLong as kRoundToLong

/** kotlin.math's rounding under its short name (a stand-in of one member, handing on to kotlin.math). */
object MathUtils {
    fun roundToLong(value: Float): Long = value.kRoundToLong()
}
