/*
 * Bridges one delegate to an Rx consumer, a message-channel handler and another callback
 * interface, casting delegate to the type each entry point needs. onMessage loads HTML data into a
 * WebView and replies in a list-shaped protocol.
 */
package app.tellania.albamonz

import android.util.Log
import android.webkit.WebView
import channel.BasicMessageChannel
import channel.ErrorReporter
import com.naver.ads.internal.video.de_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.l4_2
import io.reactivex.rxjava3.functions.Consumer
import webviewapi.AppScopes
import webviewapi.DetailedException
import webviewapi.WebViewInstance

class WebViewBridgeHandler(
    private val delegate: Any,
    private val kind: Int
) : Consumer<Any>, hu_2.a_2, BasicMessageChannel.MessageHandler {
    /**
     * Kind 1 goes to ErrorLogFunction, and all other kinds go to CallbackFunction.
     */
    override fun accept(value: Any) {
        when (kind) {
            0 -> (delegate as CallbackFunction).invoke(value)
            1 -> (delegate as ErrorLogFunction).invoke(value)
            else -> (delegate as CallbackFunction).invoke(value)
        }
    }

    /**
     * The message must be a list of the WebView, the data, the MIME type and the encoding. On
     * success the reply is a one-element list holding null. On failure it has three elements:
     * code, message and details for a DetailedException, otherwise the class name, the text, and
     * the cause with the stack trace.
     */
    override fun onMessage(message: Any?, reply: ErrorReporter) {
        val container = delegate as AppScopes

        val args = message as List<Any?>
        val webView = args[0] as WebView
        val data = args[1] as String
        val mimeType = args[2] as String?
        val encoding = args[3] as String?

        reply.reply(
            try {
                (container as WebViewInstance).loadData(webView, data, mimeType, encoding)
                listOf(null)
            } catch (error: Throwable) {
                if (error is DetailedException) {
                    listOf(error.code, error.errorMessage, error.details)
                } else {
                    listOf(
                        error.javaClass.simpleName,
                        error.toString(),
                        "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}"
                    )
                }
            }
        )
    }

     override fun invoke(arg: Any?) {
        de_2.f(delegate as l4_2.b_2, arg as l4_2)
    }
}
