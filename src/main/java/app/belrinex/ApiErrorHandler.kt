/*
 * Logs an error under a fixed tag, then forwards it to onError; a non-Throwable argument fails the
 * cast.
 */
package app.belrinex

import app.util.Logger2

class ApiErrorHandler(private val onError: (Throwable) -> Unit) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        val e = error as Throwable
        Logger2.logErrorWithTag("API 호출 에러", e)
        onError.invoke(e)
    }
}
