/*
 * Forwards values to a callback chosen by kind, and answers a channel message with a WebView's
 * title.
 */
package app.tellania.albamonz

import android.util.Log
import android.webkit.WebView
import animation2.StateCallback
import app.calvabex.chat.ChatRoomUpdateHandler
import app.calvabex.messaging.CalvabexFailureHandler
import channel.BasicMessageChannel
import channel.ErrorReporter
import functions.ResultCallback
import webview.DetailedException

class WebViewTitleDispatcher(
    val target: Any?,
    val kind: Int,
) : ResultCallback, BasicMessageChannel.MessageHandler {

    // kind selects the wrapped callback that receives the value.
    override fun accept(value: Any?) {
        // Kind 0 expects a StateCallback, kind 1 a CalvabexFailureHandler, and any other kind a
        // ChatRoomUpdateHandler.
        when (kind) {
            0 -> {
                val block = target as StateCallback
                block.invoke(value)
            }
            1 -> {
                val block = target as CalvabexFailureHandler
                block.invoke(value)
            }
            else -> {
                val block = target as ChatRoomUpdateHandler
                block.invoke(value)
            }
        }
    }

    override fun onMessage(message: Any?, reply: ErrorReporter) {
        // The message must be a list whose first element is the WebView; a wrong type throws
        // before the try, and no reply is sent.
        val args = message as List<Any?>
        val view = args[0] as WebView
        val result: List<Any?> = try {
            // A page with no title yields a single-element list holding null, the same shape as an
            // empty success reply.
            listOf(view.title)
        } catch (error: Throwable) {
            // Errors are replied as code, message and details, matching the other channel
            // handlers.
            if (error is DetailedException) listOf(error.code, error.text, error.details)
            else listOf(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}")
        }
        reply.reply(result)
    }
}
