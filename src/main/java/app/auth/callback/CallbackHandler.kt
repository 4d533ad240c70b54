/*
 * Bundles a task listener, a value consumer, an invoke hook and a message handler into one class,
 * and each path casts target to the type it needs. onMessage reads an HttpAuthHandler from the
 * first element of the message list. It replies with a one-item list holding whether the stored
 * HTTP auth credentials may be used, or with a three-item error list.
 */
package app.auth.callback

import android.util.Log
import android.webkit.HttpAuthHandler
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import com.naver.gfpsdk.mediation.NdaInterstitialAdapter
import task.impl.DeferredTask
import messaging.MessageChannel
import messaging.Reply
import reactive.Consumer
import tasks.OnCompleteListener
import webview.DetailedException
import webview.HttpAuthHandlerApi
import webview.HttpAuthHandlerApiImpl

class CallbackHandler(@JvmField val target: Any?, @JvmField val kind: Int) : Consumer,
    OnCompleteListener, hu_2.a_2, MessageChannel.MessageHandler {
    override fun onComplete(task: DeferredTask) {
        NdaInterstitialAdapter.a(target as NdaInterstitialAdapter?, task)
    }

    override fun accept(value: Any?) {
        val listener = target as ListenerWrapper?
        when (kind) {
            // target must be a non-null ListenerWrapper; with a null target this throws
            // NullPointerException, whatever kind is.
            0 -> listener!!.invoke(value)
            else -> listener!!.invoke(value)
        }
    }

    override fun onMessage(message: Any?, reply: Reply) {
        val api = target as HttpAuthHandlerApi?
        val handler = (message as List<Any?>)[0] as HttpAuthHandler

        fun wrapError(e: Throwable): List<Any?> {
            return if (e is DetailedException) {
                listOf(e.code, e.detailMessage, e.extra)
            } else {
                listOf(e.javaClass.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}")
            }
        }

        val result: List<Any?> = try {
            // A target of any other type throws ClassCastException inside the try, and the caller
            // gets it as an error reply.
            api as HttpAuthHandlerApiImpl
            listOf(handler.useHttpAuthUsernamePassword())
        } catch (ex: Throwable) {
            wrapError(ex)
        }

        reply.reply(result)
    }

    override fun invoke(value: Any?) {
        m60_2.v(target as m60_2.g_2?, value as g20_2.g_2?)
    }
}
