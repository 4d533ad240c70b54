/*
 * Adapter built like the scroll handler. As a Consumer it invokes the target as a one-argument
 * function whatever the caller value. As a message handler it takes an SSL error handler from the
 * first list element, lets the load proceed, and replies with a null-only list or an error triple.
 */
package app.bridge2

import android.util.Log
import android.webkit.SslErrorHandler
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared callback: wraps a function as a [Consumer] and handles the proceed message for an [SslErrorHandler].
 */
class SslProceedHandler(val target: Any, val caller: Int) : Consumer<Any>, tz.b_2.c_2<Any?> {

    override fun accept(p: Any) {
        val function = target as (Any?) -> Unit
        when (caller) {
            0 -> function.invoke(p)
            else -> function.invoke(p)
        }
    }

    override fun b(message: Any?, reply: tz.Reply<Any?>) {
        val api = target as zz.PigeonApiSslErrorHandler
        // These casts sit outside the try, so a wrong target or message type throws instead of
        // being turned into a reply.
        val handler = (message as List<Any?>)[0] as SslErrorHandler
        val wrapped: List<Any?> =
            try {
                api as zz.SslErrorHandlerProxyApi
                handler.proceed()
                listOf(null)
            } catch (exception: Throwable) {
                if (exception is zz.FlutterError) {
                    listOf(exception.Z, exception.a0, exception.b0)
                } else {
                    listOf(
                        exception.javaClass.simpleName,
                        exception.toString(),
                        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                    )
                }
            }
        reply.c(wrapped)
    }
}
