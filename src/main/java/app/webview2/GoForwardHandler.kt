/*
 * Adapter that routes several callback interfaces to target, cast per entry point. accept forwards
 * o to a BackgroundStateHandler when kind is 1 and to a ResultFunction otherwise. onMessage reads
 * a WebView from the first element of the message list, calls goForward on it and replies through
 * ErrorReporter. That reply is the wrapped null result or a three-part error list. invoke passes
 * target, as Metadata, to the listener's onMetadata.
 */
package app.webview2

import ads.ResultFunction
import android.util.Log
import android.webkit.WebView
import app.ui.base.BaseWebActivity
import app.windowlayout.BackgroundStateHandler
import channel.BasicMessageChannel
import channel.ErrorReporter
import collections.ListUtils2
import collections.ResultWrapper
import com.google.android.exoplayer2.metadata.Metadata
import listeners.Dispatch
import rx.ResultCallback
import webviewapi.DetailedException
import webviewapi.WebViewApi
import webviewapi.WebViewInstance

class GoForwardHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Dispatch.Handler2, ResultCallback, BasicMessageChannel.MessageHandler {

    override fun accept(o: Any?) {
        when (kind) {
            1 -> {
                val handler = target as BackgroundStateHandler
                val defaultValue = BaseWebActivity.MODE_DEFAULT
                handler.invoke(o)
            }

            else -> {
                (target as ResultFunction).invoke(o)
            }
        }
    }

    override fun onMessage(o: Any?, reply: ErrorReporter) {
        // This cast and the argument casts run outside the try, so a wrong target or a malformed
        // message throws to the caller. The WebViewInstance cast inside the try becomes an error
        // reply instead.
        val pigeonApi = target as WebViewApi

        var wrapped: MutableList<Any?>
        val args = o as MutableList<Any?>
        var instanceArg: WebView? = null
        instanceArg = args[0] as WebView
        try {
            (pigeonApi as WebViewInstance).javaClass
            instanceArg!!.goForward()
            wrapped = ResultWrapper.of(null)
        } catch (exception: Throwable) {
            // A DetailedException keeps its own code, message and details; any other Throwable is
            // described by class name, text, and cause plus stack trace.
            if (exception is DetailedException) {
                wrapped = ListUtils2.listOf(
                    arrayOf<Any?>(
                        exception.code,
                        exception.errorMessage,
                        exception.details
                    )
                )

            } else {
                wrapped = ListUtils2.listOf(
                    arrayOf<Any?>(
                        exception.javaClass.simpleName,
                        exception.toString(),
                        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                            exception
                        )
                    )
                )
            }
        }
        reply.reply(wrapped)
    }

    override fun invoke(o: Any?) {
        val metadata = target as Metadata
        o as PurposeChoiceDialog.Listener
        o.onMetadata(metadata)
    }
}
