/*
 * Routes several unrelated callback interfaces through one object: target holds the object each
 * path needs, and kind picks the branch in accept. accept, d and invoke cast target and delegate
 * to it. onMessage unpacks a four-item channel message, runs a geolocation permission callback and
 * answers through reply, with a one-null list on success or a three-item error list on failure.
 */
package app.auth.callback

import android.util.Log
import android.webkit.GeolocationPermissions
import app.codeselect.SearchCodesResponseHandler
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import io.sentry.t4_2
import messaging.MessageChannel
import messaging.Reply
import reactive.Consumer
import webview.DetailedException
import webview.GeolocationCallbackApi
import webview.GeolocationCallbackApiImpl

class ActionWrapper(@JvmField val target: Any?, @JvmField val kind: Int) :
    Consumer, io.sentry.util.f_2.a_2, hu_2.a_2, MessageChannel.MessageHandler {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (target as MultiActionFunction).invoke(value)
            else -> (target as SearchCodesResponseHandler).invoke(value)
        }
    }

    override fun d(): Any? = t4_2.c(target as t4_2?)

    override fun invoke(value: Any?) {
        m60_2.t(target as m60_2.g_2?, value as g20_2.g_2?)
    }

    override fun onMessage(message: Any?, reply: Reply) {
        val api = target as GeolocationCallbackApi?
        val args = message as List<Any?>
        // These casts of message and its elements sit outside the try, so a malformed message
        // throws from onMessage and gets no error reply.
        val callback = args[0] as GeolocationPermissions.Callback
        val origin = args[1] as String
        val allow = args[2] as Boolean
        val retain = args[3] as Boolean
        fun wrapError(e: Throwable): List<Any?> {
            // Error replies always hold three items: code, detail message and extra for
            // DetailedException; otherwise class name, toString and a text with cause and stack
            // trace.
            return if (e is DetailedException) {
                listOf(e.code, e.detailMessage, e.extra)
            } else {
                listOf(e.javaClass.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}")
            }
        }

        val result: List<Any?> = try {
            // If target is not a GeolocationCallbackApiImpl, this cast throws inside the try, so
            // the caller gets an error reply instead of a crash.
            api as GeolocationCallbackApiImpl
            callback.invoke(origin, allow, retain)
            listOf(null)
        } catch (ex: Throwable) {
            wrapError(ex)
        }

        reply.reply(result)
    }
}
