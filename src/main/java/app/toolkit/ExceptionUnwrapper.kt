/*
 * Returns the cause of an exception whose exact class is listed; for any other exception it
 * returns the exception itself.
 */
package app.toolkit

object ExceptionUnwrapper {
    @JvmStatic
    fun <T : Exception> unwrap(
        e: Exception,
        vararg unwrapClasses: Class<out T>
    ): Exception {
        val unwrapClass = unwrapClasses.firstOrNull { e::class.java == it }

        return if (unwrapClass != null) {
            // If the cause is null or is not an Exception (for example, an Error), the trailing
            // elvis returns e instead.
            e.cause as? Exception
        } else {
            e
        } ?: e
    }
}
