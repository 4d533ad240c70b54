/*
 * Adapts one stored callback object to three callback interfaces, and the type it must have
 * depends on which entry point fires. In accept, kind 2 treats the callback as
 * SearchResultCallback and every other kind as ActionCallback. onMessage handles a channel message
 * that registers a named instance, then replies with a result list.
 */
package app.belrinex

import android.util.Log
import app.fenvovo.bridge.ActionCallback
import app.compose.lazy.SearchResultCallback
import channel.BasicMessageChannel
import channel.ErrorReporter
import io.reactivex.rxjava3.functions.Consumer
import mapui.BooleanResultCallback
import webviewbridge.ApiRegistrar
import webviewbridge.DetailedException
import webviewbridge.NamedInstance
import webviewbridge.NamedInstanceApi
import webviewbridge.NamedInstanceApiImpl

class CallbackHandler(private val callback: Any, private val kind: Int) : Consumer<Any?>, com.naver.maps.map.c_2.b_2, BasicMessageChannel.MessageHandler {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> (callback as ActionCallback).invoke(value)
            2 -> (callback as SearchResultCallback).invoke(value)
            else -> (callback as ActionCallback).invoke(value)
        }
    }

    /**
     * Always reports false to the callback, cast to BooleanResultCallback.
     */
    override fun a() {
        (callback as BooleanResultCallback).invoke(false)
    }

    /**
     * Expects a list whose first item is a Long identifier and whose second is a String name. It
     * replies with [null] on success. On failure it replies with [code, message, details], or, for
     * anything other than DetailedException, with the class's simple name, its text, and its cause
     * plus stack trace.
     */
    override fun onMessage(message: Any?, reply: ErrorReporter) {
        val api: NamedInstanceApi = (callback as NamedInstanceApi)
        @Suppress("UNCHECKED_CAST")
        val args: List<Any?> = (message as List<Any?>)
        val identifier = (args[0] ) as Long
        val name = (args[1] ) as String
        val wrapped: List<Any?> = try {
            val instanceManager = ((api as NamedInstanceApiImpl).registrar as ApiRegistrar).instanceManager
            instanceManager.add(identifier, NamedInstance(name, api))
            listOf(null)
        } catch (t: Throwable) {
            if (t is DetailedException) {
                listOf(t.code, t.message, t.details)
            } else {
                listOf(
                    t.javaClass.simpleName,
                    t.toString(),
                    "Cause: " + t.cause + ", Stacktrace: " + Log.getStackTraceString(t)
                )
            }
        }
        reply.reply(wrapped)
    }
}
