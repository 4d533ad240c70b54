package w60

import org.koin.core.time.measureDuration

/** Koin's time measure under its short name. */
object TimeMeasure {
    /** Runs [code] and returns how long it took, in milliseconds. */
    @JvmStatic
    fun a(code: () -> Unit): Double = measureDuration(code)
}
