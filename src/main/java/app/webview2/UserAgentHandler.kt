/*
 * Adapter forwarding three callback interfaces to target under different casts. accept requires o
 * to be a retrofit2 Response and hands it to a RecruitResponseHandlerAlt. onMessage reads a
 * WebSettings from the first message element and replies with its user agent string, or with a
 * three-part error list if that fails. invoke reports target's playback state, as PlaybackStatus,
 * to a listener.
 */
package app.webview2

import android.util.Log
import android.webkit.WebSettings
import app.ui.viewmodel.RecruitResponseHandlerAlt
import channel.BasicMessageChannel
import channel.ErrorReporter
import collections.ListUtils2
import collections.ResultWrapper
import listeners.Dispatch
import rx.ResultCallback
import webviewapi.DetailedException
import webviewapi.SettingsApi

class UserAgentHandler(
    @JvmField val target: Any,
) : Dispatch.Handler2, ResultCallback, BasicMessageChannel.MessageHandler {

    override fun accept(o: Any?) {
        (target as RecruitResponseHandlerAlt).invoke(o as retrofit2.Response<*>)
    }

    override fun onMessage(o: Any?, reply: ErrorReporter) {
        val pigeonApi = target as SettingsApi

        var wrapped: MutableList<Any?>
        val args = o as MutableList<Any?>
        var settingsArg: WebSettings? = null
        settingsArg = args[0] as WebSettings
        try {
            (pigeonApi as SettingsApi).javaClass
            // The success reply wraps the user agent string itself, so the caller receives a value
            // rather than null.
            wrapped = ResultWrapper.of(settingsArg!!.userAgentString)
        } catch (exception: Throwable) {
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
        // Reached on both the success and error paths, so one reply is sent per message unless a
        // cast before the try throws.
        reply.reply(wrapped)
    }

    override fun invoke(o: Any?) {
        val requestHelper = target as PlaybackStatus
        o as PurposeChoiceDialog.Listener
        o.onPlaybackStateChanged(requestHelper.playbackState)
    }
}
