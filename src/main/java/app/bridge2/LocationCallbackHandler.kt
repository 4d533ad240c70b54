/*
 * Combines three callbacks on one target. accept forwards a value by kind. b replies over a
 * message channel with the organization name of a certificate's distinguished name, using the same
 * reply and error shape as CallbackDispatcher.b. onFailure reports a failed last-location lookup.
 */
package app.bridge2

import android.net.http.SslCertificate
import android.util.Log
import app.callbacks.CodeSearchCallback
import com.google.android.gms.tasks.OnFailureListener
import zz.d1_2
import zz.q0_2

class LocationCallbackHandler(
    private val target: Any,
    private val kind: Int
) : g00.RxConsumer<Any?>, OnFailureListener, tz.b_2.c_2<Any?> {
    override fun accept(o: Any?) {
        // Kind 0 expects a NewUserCallback; any other kind a CodeSearchCallback.
        when (kind) {
            0 -> {
                val callback = target as NewUserCallback
                callback.invoke(o)
            }
            else -> {
                val callback = target as CodeSearchCallback
                callback.invoke(o)
            }
        }
    }

    override fun b(message: Any?, reply: tz.Reply<Any?>) {
        val api = target as q0_2
        val args = message as List<Any?>
        val name = args[0] as SslCertificate.DName
        val wrapped: List<Any?> = try {
            api as d1_2
            listOf(name.oName)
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

    override fun onFailure(e: Exception) {
        val callback = target as ie.f_2
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        // Whatever the exception, the target's d receives the same errorWhileAcquiringPosition
        // value.
        callback.d(je.b_2.errorWhileAcquiringPosition)
    }
}
