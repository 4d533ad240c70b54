// Stand-in for the Naver ad SDK's argument checks (not served).
package wt

object Validate {
    /** Throws with [message] when [value] is null, else hands it back. */
    @JvmStatic
    fun <T> f(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
