// Stand-in for the argument/state checks of the Naver ad SDK core (not served by any registry);
// only the members the bundled SDK parts call.
package app.toolkit

import android.os.Looper

object Preconditions2 {
    @JvmStatic
    @JvmOverloads
    fun <T> checkNotNull(value: T?, message: String? = null): T =
        value ?: throw NullPointerException(message ?: "Value is null.")

    @JvmStatic
    fun <T> requireNotNull(value: T?): T = value ?: throw IllegalArgumentException("Required value was null.")

    @JvmStatic
    fun checkNotBlank(value: String?, message: String?): String {
        if (value.isNullOrBlank()) throw IllegalArgumentException(message)
        return value
    }

    @JvmStatic
    fun checkState(message: String?, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }

    @JvmStatic
    fun checkArgument(message: String?, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun checkNotMainThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Must not be called on the main thread." }
    }
}
