package app.web

import android.net.Uri
import android.webkit.JavascriptInterface
import com.tellania.app.web.ABWebView
import app.util.Logger2

class ToAppBridge(private val webView: ABWebView) {

	@JavascriptInterface
	fun postMessage(toApp: String) {
		Logger2.printDebug(toApp)
		// Any other message is only logged.
		if (toApp.startsWith("toapp://")) {
			val view = webView
			try {
				val uri = Uri.parse(toApp)
				view.post(ToAppRunnable(webView, uri, toApp))
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}
}
