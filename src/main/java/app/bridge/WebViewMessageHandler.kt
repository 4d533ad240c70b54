/*
 * One object serves as a sync message listener, a Sentry `r2_2` callback and a channel message
 * handler, casting `target` per entry. `d` stores a suffix of the event's `u()` text into a shared
 * `Ref.ObjectRef`. `execute` reads from a CacheReader regardless of `selector`. `onMessage` either
 * updates the locale (selector 2) or adds a JavaScript interface to a WebView. Either way it sends
 * back `[result]` on success or an error triple on failure.
 */
package app.bridge

import android.util.Log
import android.webkit.WebView
import app.cache.CacheReader
import app.channel.BasicMessageChannel
import app.channel.ErrorReporter
import app.preferences.PreferencesMessages
import app.preferences.PreferencesPlugin
import app.sync.MessageListener
import app.webview.AdLogsPagerAdapter
import app.webview.WebViewError
import com.applovin.impl.StringConcatHelper
import io.sentry.p0_2
import io.sentry.r2_2
import kotlin.jvm.internal.Ref

class WebViewMessageHandler(
    val target: Any,
    val selector: Int,
) : MessageListener, r2_2, BasicMessageChannel.MessageHandler {

    override fun d(event: p0_2) {
        when (selector) {
            else -> (target as Ref.ObjectRef<String?>).apply {
                // Example: "com.example.Foo" stores "Foo"; text with no dot is stored whole, and a
                // null `u()` stores null.
                element = event.u()?.substringAfterLast('.')
            }
        }
    }

    override fun execute() = when (selector) {
        else -> (target as CacheReader).read()
    }

    override fun onMessage(message: Any?, reply: ErrorReporter) {
        when (selector) {
            // Both locale arguments may be null. The cast to PreferencesPlugin happens inside the
            // try, so a ClassCastException there becomes a wrapped error reply.
            2 -> {
                val delegate = target as PreferencesMessages.ServiceDelegate
                var response: ArrayList<Any?> = ArrayList()
                val args = message as ArrayList<*>
                val arg_locale = args[0] as String?
                val arg_languageType = args[1] as String?
                try {
                    response.add(0, (delegate as PreferencesPlugin).updateLocale(arg_locale, arg_languageType))
                } catch (e: Throwable) {
                    // The wrapped error list replaces the response entirely.
                    response = PreferencesMessages.wrapError(e)
                }

                reply.send(response)
            }
            else -> {
                val args = message as List<Any?>
                val webView = args[0] as WebView
                val client = args[1] as AdLogsPagerAdapter
                val result: List<Any?> =
                    try {
                        // The interface is exposed to page scripts under the name given by
                        // `client.channelName`.
                        webView.addJavascriptInterface(client, client.channelName)
                        listOf(null)
                    } catch (e: Throwable) {
                        // A WebViewError is reported as its code, message and details. Any other
                        // throwable becomes its simple class name, its `toString()` and a third
                        // string built by `StringConcatHelper.c` from the cause and stack trace.
                        if (e is WebViewError) {
                            listOf(e.code, e.errorMessage, e.details)
                        } else {
                            listOf(
                                e.javaClass.simpleName,
                                e.toString(),
                                StringConcatHelper.c("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))
                            )
                        }
                    }
                reply.send(result)
            }
        }
    }
}
