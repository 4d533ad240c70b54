/*
 * Runnable that applies a result to a view, with the constructor's parameter order choosing the
 * behavior. (TextView, source, text) and (source, text, TextView) set a translation on a TextView,
 * and (client, WebView, source) forwards a loaded resource to Dart. Each constructor fixes kind,
 * and run casts target and payload back to the types that constructor stored.
 */
package app.translate

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.util.Logger2
import zz.WebViewClientProxyApi
import zz.ProxyApiRegistrar
import zz.LoggingResultCallback

class TranslationUpdater : Runnable {
    private val kind: Int
    private val target: View
    private val source: String
    private val payload: Any

    constructor(target: TextView, source: String, payload: String) {
        this.kind = 1
        this.target = target
        this.source = source
        this.payload = payload
    }

    constructor(source: String, payload: String, target: TextView) {
        this.kind = 0
        this.source = source
        this.payload = payload
        this.target = target
    }

    constructor(payload: WebViewClientProxyApi.WebViewClientImpl, target: WebView, source: String) {
        this.kind = 2
        this.payload = payload
        this.target = target
        this.source = source
    }

    override fun run() {
        when (kind) {
            0 -> {
                val s = payload as String
                val view = target as TextView
                Logger2.printDebug("Translation: ${source} -> $s")
                // Kind 0 overwrites the text whatever the view currently shows.
                view.setText(s)
            }
            1 -> {
                val view = target as TextView
                val s = payload as String
                // Example: with source Hello, a view still showing Hello gets the translation,
                // while one already showing Bye is left unchanged.
                if (view.text.toString() == source) {
                    view.setText(s)
                }
            }
            else -> {
                val client = payload as WebViewClientProxyApi.WebViewClientImpl
                val view = target as WebView
                val api = client.a
                // The channel's reply goes to this LoggingResultCallback; run does not wait for
                // it.
                val callback = LoggingResultCallback()
                val registrar: zz.PigeonProxyApiRegistrar = api.a as ProxyApiRegistrar
                // Forwards the loaded resource to the Dart side over the pigeon channel
                tz.b_2<Any?>(
                    registrar.a,
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onLoadResource",
                    registrar.a(),
                    null
                ).a(listOf(client, view, source), androidx.credentials.playservices.ChannelReplyCallback(callback))
            }
        }
    }
}
