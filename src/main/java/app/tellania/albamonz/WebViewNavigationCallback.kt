/*
 * Adapts one delegate to three entry points. accept routes a value to an error handler picked by
 * kind, onMessage answers whether a WebView can go forward, and invoke sends the holder through a
 * message sender. Each entry point casts delegate to a different type, so one instance works only
 * through the entry point that matches its delegate.
 */
package app.tellania.albamonz

import android.util.Log
import android.webkit.WebView
import channel.BasicMessageChannel
import channel.ErrorReporter
import app.calvabex.messaging.CalvabexErrorHandler
import app.interest.IgnoreThrowableFunction
import com.tellania.app.webview2.WebViewHolder
import com.tellania.app.webview2.WebViewMessages
import dispatch.Dispatch
import functions.ResultCallback
import webviewapi.AppScopes
import webviewapi.DetailedException
import webviewapi.WebViewInstance

class WebViewNavigationCallback(
    private val delegate: Any,
    private val kind: Int
) : ResultCallback, Dispatch.Handler2, BasicMessageChannel.MessageHandler {

    /**
     * Kind 0 requires value to be a Throwable. Every kind besides 0 and 2 goes to
     * IgnoreThrowableFunction.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (delegate as ErrorLogHandler).invoke(value as Throwable)
            2 -> (delegate as CalvabexErrorHandler).invoke(value)
            else -> (delegate as IgnoreThrowableFunction).invoke(value)
        }
    }

    /**
     * The message's first element must be the WebView. The reply is a one-element list with the
     * canGoForward boolean. On failure it has three elements: code, message and details for a
     * DetailedException, otherwise the class name, the text, and the cause with the stack trace.
     */
    override fun onMessage(message: Any?, reply: ErrorReporter) {
        val container = delegate as AppScopes

        val args = message as List<Any?>
        val webView = args[0] as WebView

        reply.reply(
            try {
                listOf((container as WebViewInstance).canGoForward(webView))
            } catch (error: Throwable) {
                if (error is DetailedException) {
                    listOf(error.code, error.errorMessage, error.details)
                } else {
                    listOf(
                        error.javaClass.simpleName,
                        error.toString(),
                        "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"
                    )
                }
            }
        )
    }

     override fun invoke(sender: Any?) {
         // delegate must be a WebViewHolder and sender a WebViewMessages.Sender, or the casts throw.
         val holder = delegate as WebViewHolder
         (sender as WebViewMessages.Sender).send(holder)
     }

}
