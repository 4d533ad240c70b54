/*
 * Adapter whose entry points cast target to the type each one needs. accept routes o by kind: 1
 * and any value other than 2 or 3 go to a WebEventCallback, while 2 and 3 go to a
 * LoginErrorCallback. onMessage sets a WebView's download listener from a two-element message and
 * replies with the wrapped null or a three-part error list. invoke gives the listener the playback
 * parameters read from target as PlaybackStatus.
 */
package app.webview2

import android.util.Log
import android.webkit.DownloadListener
import android.webkit.WebView
import app.ui.base.BaseWebActivity
import app.ui.base.WebEventCallback
import app.ui.callbacks2.LoginErrorCallback
import channel.BasicMessageChannel
import channel.ErrorReporter
import collections.ListUtils2
import collections.ResultWrapper
import listeners.Dispatch
import rx.ResultCallback
import webviewapi.DetailedException
import webviewapi.WebViewApi
import webviewapi.WebViewInstance

class SetDownloadListenerHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Dispatch.Handler2, ResultCallback, BasicMessageChannel.MessageHandler {

    override fun accept(o: Any?) {
        // For example, kind 0 or 5 reaches the else branch and behaves like kind 1.
        when (kind) {
            1 -> {
                val function = target as WebEventCallback
                val defaultValue = BaseWebActivity.MODE_DEFAULT
                function.invoke(o)
            }

            2 -> {
                (target as LoginErrorCallback).invoke(o)
            }

            3 -> {
                (target as LoginErrorCallback).invoke(o)
            }

            else -> {
                (target as WebEventCallback).invoke(o)
            }
        }
    }

    override fun onMessage(o: Any?, reply: ErrorReporter) {
        val pigeonApi = target as WebViewApi

        var wrapped: MutableList<Any?>
        val args = o as MutableList<Any?>
        var instanceArg: WebView? = null
        var listenerArg: DownloadListener? = null
        instanceArg = args[0] as WebView
        // The listener cast accepts null, which is handed to setDownloadListener as is.
        listenerArg = args[1] as DownloadListener?
        try {
            (pigeonApi as WebViewInstance).javaClass
            instanceArg!!.setDownloadListener(listenerArg)
            wrapped = ResultWrapper.of(null)
        } catch (exception: Throwable) {
            // Error replies carry three entries: the DetailedException's code, message and
            // details, or for other throwables the class name, text, and cause with stack trace.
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
        val requestHelper = target as PlaybackStatus
        o as PurposeChoiceDialog.Listener
        o.onPlaybackParametersChanged(requestHelper.playbackParameters)
    }
}
