package w60

import org.koin.core.time.measureDuration

/** Stand-in for Koin's time measure. */
object TimeMeasure {
    /** Runs [code] and returns how long it took, in milliseconds. */
    @JvmStatic
    fun a(code: () -> Unit): Double = measureDuration(code)
}
