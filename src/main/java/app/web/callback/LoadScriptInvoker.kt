/*
 * Calls a named JavaScript function in the web view with the connected id and the error and
 * telecom codes, doing nothing when the name or web view is null; no extra parameters and no
 * result callback are passed.
 */
package app.web.callback

import app.util.Logger2
import com.tellania.app.ui.common.ActCommonWebView
import org.json.JSONObject

class LoadScriptInvoker(
    private val scriptName: String?,
    private val webView: ActCommonWebView,
) : (String, Int, Int) -> Unit {

    override fun invoke(connectedId: String, errorCode: Int, telecomCode: Int) {
        scriptName?.let { script ->
            val evalScriptCallback = "$script(${JSONObject.quote(connectedId)},'$errorCode','$telecomCode')"
            Logger2.printDebug("loadScript :: $evalScriptCallback")
            Logger2.printDebug("loadScript getWebView() :: ${webView.getWebView()}")
            webView.getWebView()?.runJavascript(evalScriptCallback)
        }
    }
}
