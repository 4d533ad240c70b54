/*
 * Adapts one target to two callback shapes. accept forwards a value to a failure callback chosen
 * by kind. b answers a message-channel request asking whether an SslError has a given error type.
 * Once the arguments are unpacked, every Throwable in b comes back as a three-element error list
 * rather than escaping.
 */
package app.bridge2

import android.net.http.SslError
import android.util.Log
import zz.SslErrorType
import zz.ProxyApiRegistrar
import zz.SslErrorProxyApi
import zz.PigeonApiSslError

class ErrorConsumer(
    private val target: Any,
    private val kind: Int
) : g00.RxConsumer<Any?>, tz.b_2.c_2<Any?> {
    override fun accept(o: Any?) {
        // Kind 0 needs a NewUserFailureCallback; every other kind casts target to a one-argument
        // function and calls it with o.
        when (kind) {
            0 -> {
                val handler = target as NewUserFailureCallback
                handler.invoke(o)
            }
            1 -> {
                (target as (Any?) -> Any?).invoke(o)
            }
            2 -> {
                val callback = target as (Any?) -> Any?
                callback.invoke(o)
            }
            else -> {
                (target as (Any?) -> Any?).invoke(o)
            }
        }
    }

    override fun b(message: Any?, reply: tz.Reply<Any?>) {
        val api = target as PigeonApiSslError
        val args = message as List<Any?>
        val sslError = args[0] as SslError
        val errorType = args[1] as SslErrorType
        val wrapped: List<Any?> = try {
            val proxy: PigeonApiSslError = api as SslErrorProxyApi
            // Converts the error type to the matching SslError constant
            val error = when (errorType.ordinal) {
                0 -> 4
                1 -> 1
                2 -> 2
                3 -> 5
                4 -> 0
                5 -> 3
                6 -> {
                    proxy.a as ProxyApiRegistrar
                    throw IllegalArgumentException("$errorType doesn't represent a native value.")
                }
                else -> -1
            }
            listOf(sslError.hasError(error))
        } catch (exception: Throwable) {
            if (exception is zz.FlutterError) {
                listOf(exception.Z, exception.a0, exception.b0)
            } else {
                listOf(
                    exception.javaClass.simpleName,
                    exception.toString(),
                    "Cause: ${exception.cause}, Stacktrace: ${Log.getStackTraceString(exception)}"
                )
            }
        }
        reply.c(wrapped)
    }
}
