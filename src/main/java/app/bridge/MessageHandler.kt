/*
 * The same object can act as an Rx consumer, a Callable and a Flutter message handler, all casting
 * `target` per call. `call` ignores `selector` and loads from a CacheStore. `accept` forwards the
 * value to one of three callback types. `onMessage` either stores a boolean preference (selector
 * 6) or installs a WebViewClient. Both `onMessage` paths reply with a list: `[result]` on success
 * or an error triple on failure.
 */
package app.bridge

import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cache.CacheStore
import io.flutter.plugin.common.BasicMessageChannel
import app.calvabex.chat.ErrorCallback
import app.calvabex.messaging.SendCalvabexMessage
import io.flutter.plugins.sharedpreferences.Messages
import app.tellania.albamonz.ResultHandler

class MessageHandler(
    val target: Any,
    val selector: Int,
) : g00.RxConsumer<Any?>, java.util.concurrent.Callable<Any?>, BasicMessageChannel.MessageHandler<Any?> {

    override fun call(): Any? = when (selector) {
        else -> (target as CacheStore).load()
    }

    /**
     * Selectors 1, 2 and every unlisted value reach a ResultHandler. Selector 3 requires `t` to be
     * AccessTokenData, and selector 4 goes to an ErrorCallback.
     */
    override fun accept(t: Any?) {
        when (selector) {
            1 -> (target as ResultHandler).invoke(t)
            2 -> (target as ResultHandler).invoke(t)
            3 -> (target as SendCalvabexMessage).invoke(t as app.auth.model.AccessTokenData)
            4 -> (target as ErrorCallback).invoke(t)
            else -> (target as ResultHandler).invoke(t)
        }
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (selector) {
            // The message is `[key, enabled]`. A null `enabled` throws at `!!` inside the try, so
            // it comes back as a wrapped error reply rather than escaping.
            6 -> {
                val delegate = target as Messages.SharedPreferencesApi
                var response: ArrayList<Any?> = ArrayList()
                val args = message as ArrayList<*>
                val arg_key = args[0] as String?
                val arg_enabled = args[1] as Boolean?
                try {
                    response.add(
                        0,
                        delegate.setBool(arg_key, arg_enabled!!)
                    )
                } catch (e: Throwable) {
                    // On failure the whole response is replaced by the wrapped error list, not
                    // appended to.
                    response = Messages.wrapError(e)
                }

                reply.reply(response)
            }
            else -> {
                // `args[1]` may be null, in which case `setWebViewClient` receives null.
                val args = message as List<Any?>
                val webView = args[0] as WebView
                val webViewClient = args[1] as WebViewClient?
                val result: List<Any?> =
                    try {
                        webView.setWebViewClient(webViewClient)
                        listOf(null)
                    } catch (e: Throwable) {
                        // A FlutterError's three fields are passed through unchanged. Example for
                        // other throwables: `IllegalStateException("x")` gives
                        // `["IllegalStateException", "java.lang.IllegalStateException: x", "Cause:
                        // null, Stacktrace: …"]`.
                        if (e is zz.FlutterError) {
                            listOf(e.Z, e.a0, e.b0)
                        } else {
                            listOf(
                                e.javaClass.simpleName,
                                e.toString(),
                                "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                            )
                        }
                    }
                reply.reply(result)
            }
        }
    }
}
