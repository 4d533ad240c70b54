// Stand-in for the Flutter webview plugin's outgoing message type under the app-side name its
// callbacks use (the plugin is not served): a Sender delivers one message for a WebView holder.
package com.tellania.app.webview2

object WebViewMessages {
    fun interface Sender {
        fun send(holder: WebViewHolder)
    }
}
