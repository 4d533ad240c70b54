/*
 * Logs each error under a fixed tag, then passes it to the handler if one is set.
 */
package filter

import app.util.Logger2.logErrorWithTag

class ErrorCallback(private val onError: ((Throwable) -> Unit)?) : (Throwable) -> Unit {
    override operator fun invoke(error: Throwable) {
        logErrorWithTag("API 호출 에러", error)
        onError?.invoke(error)
    }
}
