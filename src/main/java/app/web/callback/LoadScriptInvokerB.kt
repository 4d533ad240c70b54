/*
 * Builds the same call as LoadScriptInvoker, the connected id escaped with JSONObject.quote and
 * both codes as quoted strings, and runs it in the web view unless the name or web view is null.
 */
package app.web.callback

import app.util.Logger2
import com.tellania.app.ui.common.ActCommonWebView
import org.json.JSONObject

class LoadScriptInvokerB(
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
