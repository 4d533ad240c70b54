package app.crash

import android.util.Log

/**
 * Stand-in for the crash reporting service (Firebase Crashlytics is not served here): what the
 * app records and logs for the service goes to the device log instead.
 */
class CrashReporter private constructor() {

    fun recordException(throwable: Throwable) {
        Log.e(TAG, "recorded", throwable)
    }

    fun report(throwable: Throwable) = recordException(throwable)

    fun log(message: String) {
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
