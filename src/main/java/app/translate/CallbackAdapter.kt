/*
 * Adapts one stored target object to several callback interfaces, casting it to the type each
 * callback needs only when that callback fires. Success results go to a
 * KoreanModelDeletedCallback, and consumer values go to a DialogHandler. Message-channel calls are
 * answered by ignoring a client-certificate request.
 */
package app.translate

import android.util.Log
import android.webkit.ClientCertRequest
import app.callback.DialogHandler
import com.google.android.gms.tasks.OnSuccessListener
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.AndroidWebKitError
import io.flutter.plugins.webviewflutter.ClientCertRequestProxyApi
import io.flutter.plugins.webviewflutter.PigeonApiClientCertRequest
import io.reactivex.rxjava3.functions.Consumer
import io.sentry.SentryCallbacks

// SAM 변환
class CallbackAdapter(private val target: Any) : OnSuccessListener<Any?>, SentryCallbacks.Consumer<Any?>, Consumer<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {
    
    override fun onSuccess(result: Any?) {
        (target as KoreanModelDeletedCallback).invoke(result)
    }

    /**
     * This one method serves both Consumer interfaces; the target must be a DialogHandler or the
     * cast throws ClassCastException.
     */
    override fun accept(t: Any?) {
        (target as DialogHandler).invoke(t)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val service = target as PigeonApiClientCertRequest
        // The message must be a list whose first element is the ClientCertRequest; a different
        // shape throws here, outside the try, so no reply is sent.
        val args = message as List<*>
        val request = args[0] as ClientCertRequest
        var value: Any?
        try {
            service as ClientCertRequestProxyApi
            request.ignore()
            // A one-element list holding null is the success reply; failures reply instead with a
            // three-element list.
            value = listOf(null)
        } catch (throwable: Throwable) {
            value = if (throwable is AndroidWebKitError) {
                listOf<Any?>(
                    throwable.code,
                    throwable.message,
                    throwable.details
                )
            } else {
                // For errors other than AndroidWebKitError, the list holds the simple class name,
                // toString, and the cause with the stack trace.
                listOf<Any>(
                    throwable.javaClass.getSimpleName(),
                    throwable.toString(),
                    "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable)
                )
            }
        }
        reply.reply(value)
    }
}
