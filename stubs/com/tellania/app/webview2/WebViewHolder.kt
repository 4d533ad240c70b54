// Stand-in for the Flutter webview plugin's holder of a platform WebView under the app-side name
// its callbacks use (the plugin is not served): the WebView a message is sent for.
package com.tellania.app.webview2

import android.webkit.WebView

open class WebViewHolder(val webView: WebView?)
