/*
 * Wraps one untyped target so it can serve as an RxJava Consumer, a Play services success listener
 * or a Flutter message handler. Each callback casts target to the type that callback needs, so a
 * target of the wrong type fails with ClassCastException only when that callback fires.
 */
package app.auth.callback

import android.location.Location
import android.net.http.SslCertificate
import android.util.Log
import app.channel.LocationHandler
import app.webkit.DetailedException
import app.webkit.ReplyHandler
import com.google.android.gms.tasks.OnSuccessListener
import io.flutter.plugin.common.BasicMessageChannel
import io.reactivex.rxjava3.functions.Consumer

class CallbackAdapter(val target: Any?) : Consumer<Any>, OnSuccessListener<Any?>,
    BasicMessageChannel.MessageHandler<Any?> {

    override fun accept(value: Any) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit).invoke(value)
    }

    override fun onSuccess(location: Any?) {
        (target as LocationHandler).checkLocation(location as Location)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val handler = target as ReplyHandler
        // The incoming message must be a list whose first element is an SslCertificate.DName.
        val msg = (message as List<*>)[0] as SslCertificate.DName

        var reply2: List<Any?>

        try {
            reply2 = listOf(handler.getDName(msg))
        } catch (throwable: Throwable) {
            // A DetailedException becomes a reply of code, message and details; any other
            // throwable becomes its class name, text, and cause with stack trace.
            reply2 = if (throwable is DetailedException) {
                val e = throwable
                val code = e.code
                val message2 = e.message
                val details = e.details
                listOf<Any?>(code, message2, details)

            } else {
                listOf(
                    throwable.javaClass.simpleName,
                    throwable.toString(),
                    "Cause: " + throwable.cause + ", Stacktrace: " +
                        Log.getStackTraceString(throwable)
                )
            }
        }

        // The reply is always a list: one element on success, three on error.
        reply.reply(reply2)
    }
}
