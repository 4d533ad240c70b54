/*
 * Dispatches results to one of three consumer types chosen by flag and toggles multiple-window
 * support on WebSettings for channel messages. It also forwards a Firebase success result to the
 * consumer.
 */
package analytics

import android.util.Log
import android.webkit.WebSettings
import app.channel.MessageChannel
import app.channel.Reply
import app.dispatch.EventDelegate
import app.functions.ResultCallback
import app.ui.callbacks2.DialogCallback
import app.webview.DetailedException
import app.webview.WebSettingsApi
import app.webview.WebSettingsProxy
import com.applovin.impl.StringConcatHelper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging

public class MultipleWindowsHandler(val consumer: Any, val flag: Int) : ResultCallback,
    OnSuccessListener<Void>, MessageChannel.MessageHandler {

    /**
     * Flag 0 needs an InternalPricing and flag 2 a DialogCallback; any other value, including 1,
     * needs an EventDelegate.
     */
    override fun accept(fn: Any?) = when (flag) {
        0 -> {
            (consumer as InternalPricing).invoke(fn)
        }
        2 -> {
            (consumer as DialogCallback).invoke(fn)
        }
        else -> {
            (consumer as EventDelegate).invoke(fn)
        }
    }

    override fun onMessage(message: Any?, reply: Reply) {
        val api = consumer as WebSettingsApi
        val args = message as List<Any?>
        val settings = args[0] as WebSettings
        val support = args[1] as Boolean
        // The proxy cast is inside the try, so a consumer that is another WebSettingsApi type
        // yields an error reply rather than a crash. Success replies with a single null.
        val wrapped: List<Any?> = try {
            // the API is always backed by the proxy implementation
            api as WebSettingsProxy
            settings.setSupportMultipleWindows(support)
            listOf(null)
        } catch (e: Throwable) {
            if (e is DetailedException) {
                listOf(e.code, e.errorMessage, e.details)
            } else {
                listOf(
                    e.javaClass.simpleName,
                    e.toString(),
                    StringConcatHelper.c("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))
                )
            }
        }
        reply.send(wrapped)
    }

    /**
     * Requires consumer to be a FirebaseMessaging; any other consumer throws ClassCastException
     * here.
     */
    override fun onSuccess(param: Void?) {
        FirebaseMessaging.a((consumer as FirebaseMessaging), param)
    }

}
