/*
 * Serves two callers. A Flutter message channel sends a WebView and an id, and the handler
 * registers that WebView's settings object in the instance manager under the id. Rx success values
 * are forwarded to a LambdaCallbackWrapper when kind is 0, or to a ResponseDispatchFunction for
 * any other kind. A cast that does not match the kind throws ClassCastException.
 */
package app.tellania.albamonz

import android.util.Log
import android.webkit.WebView
import io.flutter.plugin.common.BasicMessageChannel
import io.reactivex.rxjava3.functions.Consumer
import webviewapi.AppScopes
import webviewapi.DetailedException
import webviewapi.WebViewApi as WebViewInstanceScope
import webviewapi.WebViewInstance

/**
 * Consumer for Rx results and message handler for the WebView settings channel.
 */
class WebSettingsHandler(private val target: Any, private val kind: Int) : Consumer<Any>,
    BasicMessageChannel.MessageHandler<Any?> {

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = this.target as WebViewInstanceScope
        // input [WebView, identifier]
        val args = message as List<Any?>
        // These casts sit before the try, so a malformed message throws to the channel instead of
        // producing an error reply.
        val field = args[0] as WebView

        val identifier = args[1] as Long
        // Success replies with [null]. A failure replies with a three-item list: code, message and
        // details for DetailedException, or else class name, text, and cause plus stack trace.
        try {
            ((api as WebViewInstance).registrar as AppScopes).instanceManager.addInstance(identifier, field.settings)
            listOf(null)
        } catch (e: Throwable) {
            if (e is DetailedException) {
                listOf(e.code, e.errorMessage, e.details)
            } else {
                listOf(
                    e.javaClass.simpleName,
                    e.toString(),
                    "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                )
            }
        }.apply {
            reply.reply(this)
        }

    }
    override fun accept(t: Any) {
        when(kind) {
            0 -> {
                (this.target as LambdaCallbackWrapper).invoke(t)
            }
            else -> {
                (this.target as ResponseDispatchFunction).invoke(t)
            }
        }
    }
}
