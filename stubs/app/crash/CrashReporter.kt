package app.crash

import android.util.Log

/**
 * Stand-in for the crash reporting service (Firebase Crashlytics is not served here): what the
 * app records and logs for the service goes to the device log instead, and is kept in memory
 * (recorded, logs) for the run.
 */
class CrashReporter private constructor() {
    val recorded: MutableList<Throwable> = java.util.Collections.synchronizedList(ArrayList())
    val logs: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /**
     * A null argument from Java throws here, while Crashlytics logs a warning and ignores it.
     */
    fun recordException(throwable: Throwable) {
        recorded.add(throwable)
        Log.e(TAG, "recorded", throwable)
    }

    fun report(throwable: Throwable) = recordException(throwable)

    fun log(message: String) {
        logs.add(message)
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "CrashReporter"
        private val INSTANCE = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = INSTANCE

        val instance: CrashReporter
            @JvmName("instance") get() = INSTANCE
    }
}
