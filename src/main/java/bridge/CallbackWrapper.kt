/*
 * Wraps one target object behind four callback interfaces. run closes a FrameWriter, accept
 * forwards to a listener picked by kind, invoke passes the target list to an item receiver, and
 * onMessage loads a URL in a WebView and replies with the outcome. The target must match the
 * interface actually called, or a cast fails at call time.
 */
package bridge

import android.util.Log
import android.webkit.WebView

import app.match.ErrorReporter as ValueListener

import app.ui.callbacks2.ResponseCallbackFunction

import lists.ItemSource

import io.reactivex.rxjava3.functions.Action as Action2
import io.reactivex.rxjava3.functions.Consumer

import state.StateCallback

import dispatch.Dispatch

import channel.BasicMessageChannel
import channel.ErrorReporter

import webviewapi.DetailedException

class CallbackWrapper(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Action2, Consumer<Any>, Dispatch.Handler2, BasicMessageChannel.MessageHandler {
    override fun run() = target.let { (it as FrameWriter).close() }

    // The wrapped callback type depends on the kind this wrapper was created with.
    override fun accept(t: Any) {
        // Kinds 1 and 3 both go to ValueListener and 4 goes to StateCallback. Every other value,
        // including 0 and 2, goes to ResponseCallbackFunction.
        when (kind) {
            1 -> (target as ValueListener).invoke(t)
            3 -> (target as ValueListener).invoke(t)
            4 -> (target as StateCallback).invoke(t)
            else -> (target as ResponseCallbackFunction).invoke(t)
        }
    }

    override fun invoke(receiver: Any?) {
        val items = target as List<Any?>
        (receiver as ItemSource.Receiver).onItems(items)
    }

    override fun onMessage(message: Any?, reply: ErrorReporter) {
        // The message must list the view, the URL and a header map in that order. A shorter list
        // throws before the try, so no reply is sent.
        val uArgs = message as List<Any?>
        val view = uArgs[0] as WebView
        val url = uArgs[1] as String
        val headers = uArgs[2] as Map<String, String>
        // The reply is [null] on success, or a three-item list on failure. For example, an
        // IllegalStateException gives its simple name, its toString text and a
        // cause-plus-stack-trace string.
        val result: List<Any?> = try {
            view.loadUrl(url, headers)
            listOf(null)
        } catch (e: Throwable) {
            if (e is DetailedException) {
                listOf(e.code, e.message, e.details)
            } else {
                listOf(e.javaClass.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}")
            }
        }
        reply.reply(result)
    }
}
