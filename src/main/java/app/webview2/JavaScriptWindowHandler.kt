/*
 * Adapter forwarding three callback interfaces to target under different casts. accept passes o to
 * a ResponseDelegate. onMessage expects a two-element list of a WebSettings and a Boolean, applies
 * the flag through setJavaScriptCanOpenWindowsAutomatically and replies with the wrapped null or a
 * three-part error list. d builds an e_2 from target and the given scope and passes it to scope.G.
 */
package app.webview2

import android.util.Log
import android.webkit.WebSettings
import app.dispatch.ResponseDelegate
import channel.BasicMessageChannel
import channel.ErrorReporter
import collections.ListUtils2
import collections.ResultWrapper
import io.sentry.android.core.internal.gestures.e_2
import io.sentry.android.core.internal.gestures.f_2
import io.sentry.p0_2
import io.sentry.r2_2
import rx.ResultCallback
import webviewapi.DetailedException
import webviewapi.WebSettingsApi
import webviewapi.WebSettingsApiImpl

class JavaScriptWindowHandler(@JvmField val target: Any) : r2_2, ResultCallback,
    BasicMessageChannel.MessageHandler {

    override fun accept(o: Any?) {
        (target as ResponseDelegate).invoke(o)
    }

    override fun onMessage(o: Any?, reply: ErrorReporter) {
        val pigeonApi = target as WebSettingsApi

        var wrapped: MutableList<Any?>
        val args = o as MutableList<Any?>
        var settingsArg: WebSettings? = null
        var flagArg: Boolean? = null
        settingsArg = args[0] as WebSettings
        // A list shorter than two or a non-Boolean second element throws here, before the try, so
        // no reply is sent.
        flagArg = args[1] as Boolean
        try {
            (pigeonApi as WebSettingsApiImpl).javaClass
            settingsArg!!.setJavaScriptCanOpenWindowsAutomatically(flagArg!!)
            wrapped = ResultWrapper.of(null)
        } catch (exception: Throwable) {
            // Error replies hold three entries: the DetailedException's code, message and details,
            // or for other throwables the class name, text, and cause with stack trace.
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

    override fun d(scope: p0_2) {
        val api = target as f_2
        scope.G(e_2(api, scope))
    }
}
