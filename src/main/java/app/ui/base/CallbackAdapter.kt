/*
 * Adapts one target object to three callbacks: an Rx consumer, an Rx BiFunction and a
 * BasicMessageChannel handler. accept calls the target as a one-argument function and apply as a
 * two-argument one. In onMessage, kind 5 stores a string preference, and any other kind destroys a
 * web-view instance by id. Both reply with a list holding the result or error details.
 */
package app.ui.base

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel
import io.reactivex.rxjava3.functions.BiFunction
import io.flutter.plugins.sharedpreferences.Messages as ResponseWrapper
import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin as PreferencesPlugin
import webview.DetailedException
import webviewapi.InstanceManager
import webviewapi.WebViewInstance

/**
 * Forwards Rx callbacks and channel messages to [target]; [kind] selects the handling.
 */
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : g00.RxConsumer<Any?>,
    BiFunction<Any, Any, Any>, BasicMessageChannel.MessageHandler<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // Every branch, the else included, invokes the target with the value, so kind does not
        // change what accept does.
        when (kind) {
            0 -> {
                (target as (Any?) -> Any?).invoke(value)
                return
            }
            1 -> {
                (target as (Any?) -> Any?).invoke(value)
                return
            }
            2 -> {
                (target as (Any?) -> Any?).invoke(value)
                return
            }
            else -> {
                (target as (Any?) -> Any?).invoke(value)
            }
        }
    }


    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Any {
        // The target's result must be a Pair; anything else, null included, makes the cast throw.
        return (target as (Any, Any) -> Any?).invoke(first, second) as Pair<*, *>
    }


    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            5 -> {
                // The message lists the key first and the value second. The commit() result
                // becomes index 0 of the reply. These casts run before the try, so a malformed
                // message throws out of onMessage instead of producing a reply.
                val instance = target as ResponseWrapper.SharedPreferencesApi
                var wrapped: ArrayList<Any?> = ArrayList()
                val e = message as ArrayList<*>
                val encodedValue = e.get(0) as String
                val decodedValue = e.get(1) as String

                try {
                    wrapped.add(0, (instance as PreferencesPlugin).preferences.edit().putString(encodedValue, decodedValue).commit())
                } catch (exception: Throwable) {
                    wrapped = ResponseWrapper.wrapError(exception)
                }

                reply.reply(wrapped)
            }

            else -> {
                val webViewInstance = target as InstanceManager
                val paramsList = message as List<Any?>
                // The id must arrive as a Long; this cast also sits outside the try.
                val instanceId = paramsList[0] as Long

                var wrappedResult: List<Any?>
                try {
                    webViewInstance.ensureOpen()
                    val instance = webViewInstance.getInstance(instanceId)
                    // Only Destroyable instances are destroyed, but every id is removed from the
                    // map. Success replies with a single null element.
                    if (instance is WebViewInstance.Destroyable) {
                        instance.destroy()
                    }
                    webViewInstance.instances.remove(instanceId)
                    wrappedResult = listOf(null)
                } catch (error: Throwable) {
                    // Errors become a three-element list: code, reason and details for a
                    // DetailedException, otherwise the class simple name, toString, and the cause
                    // with the stack trace.
                    wrappedResult = if (error is DetailedException) {
                        val details = error
                        listOf(details.code, details.reason, details.details)
                    } else {
                        listOf(
                            error.javaClass.simpleName,
                            error.toString(),
                            "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
                        )
                    }
                }
                reply.reply(wrappedResult)
            }
        }
    }
}
