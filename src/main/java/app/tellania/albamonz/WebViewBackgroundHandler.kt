/*
 * Handles a channel message carrying a WebView and a color: it sets the view's background and
 * replies with a result list. As an Rx consumer, it passes each value to the callback cast to
 * ErrorLogFunction.
 */
package app.tellania.albamonz

import android.util.Log
import android.webkit.WebView
import channel.BasicMessageChannel
import channel.ErrorReporter
import io.reactivex.rxjava3.functions.Consumer
import webviewapi.DetailedException
import webviewapi.WebViewApi
import webviewapi.WebViewInstance as WebViewApiImpl

/**
 * 메시지로 전달된 색상으로 WebView 배경색을 변경하고 결과를 회신하는 핸들러.
 */
class WebViewBackgroundHandler(val callback: Any) :
    Consumer<Any>,
    BasicMessageChannel.MessageHandler {
    override fun onMessage(message: Any?, reply: ErrorReporter) {
            // These casts run outside runCatching, so a malformed message throws instead of
            // producing an error reply.
            val api = callback as WebViewApi
            val data = message as List<*>
            val wv = data[0] as WebView
            // The Long is narrowed with toInt, which keeps its low 32 bits as the color int.
            val color = data[1] as Long
            var result: List<Any?>

        // Success replies with a one-element list holding null. Any failure, including the
        // implementation cast, replies with three elements: code, message and details, or else
        // class name, text, and cause with stack trace.
        result = runCatching {
            api as WebViewApiImpl
            wv.setBackgroundColor(color.toInt())
        }.fold(
            { listOf(null) },
            { ce ->
                when (ce) {
                    is DetailedException -> {
                        listOf(
                            ce.code,
                            ce.message,
                            ce.details
                        )
                    }

                    else -> {
                        listOf(
                            ce::class.java.simpleName,
                            ce.toString(),
                            "Cause: ${ce.cause}, " + "Stacktrace: ${Log.getStackTraceString(ce)}"
                        )
                    }
                }
            }
        )

        reply.reply(result)
    }

    override fun accept(value: Any) {
        (callback as ErrorLogFunction).invoke(value)
    }

}
