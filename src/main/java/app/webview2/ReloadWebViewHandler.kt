/*
 * Adapter whose entry points each cast target to a different type. onMessage takes a WebView from
 * the first message element, reloads it and replies with the wrapped null or a three-part error
 * list. invoke gives target, as a TrackSet, to a listener's onTracksChanged. onFulfilled passes
 * target and both entries to a static method of the view type. Only an entry point whose cast
 * matches target's real type can succeed.
 */
package app.webview2

import android.util.Log
import android.webkit.WebView
import channel.BasicMessageChannel
import channel.ErrorReporter
import collections.ListUtils2
import collections.ResultWrapper
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.navertoday.NaverTodayView
import listeners.Dispatch
import media.TrackSet
import viewobserver.Fulfillable
import viewobserver.ObserverContextCallback
import viewobserver.ViewObserverEntry
import webviewapi.DetailedException
import webviewapi.WebViewApi
import webviewapi.WebViewInstance

class ReloadWebViewHandler(@JvmField val target: Any) : Dispatch.Handler2, ObserverContextCallback,
    BasicMessageChannel.MessageHandler {

    override fun onMessage(o: Any?, reply: ErrorReporter) {
        val pigeonApi = target as WebViewApi

        var wrapped: MutableList<Any?>
        val args = o as MutableList<Any?>
        var instanceArg: WebView? = null
        instanceArg = args[0] as WebView
        try {
            (pigeonApi as WebViewInstance).javaClass
            // Any Throwable from reload, including the failed WebViewInstance cast just above, is
            // caught, so reply.reply runs on both paths.
            instanceArg!!.reload()
            wrapped = ResultWrapper.of(null)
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
        reply.reply(wrapped)
    }

    override fun invoke(o: Any?) {
        val binding = target as TrackSet
        o as PurposeChoiceDialog.Listener
        o.onTracksChanged(binding)
    }

    /**
     * Both entries must be ViewObserverEntry instances or the casts throw.
     */
    override fun onFulfilled(entry1: Fulfillable, entry2: Fulfillable) {
        NaverTodayView.a(
            target as NaverTodayView,
            entry1 as ViewObserverEntry,
            entry2 as ViewObserverEntry
        )
    }
}
