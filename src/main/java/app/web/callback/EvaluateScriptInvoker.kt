/*
 * Builds a JavaScript call from a script name, a connected id, error and telecom codes and extra
 * parameters, then evaluates it in the web view.
 */
package app.web.callback

import app.util.Logger2
import com.tellania.app.ui.common.ActCommonWebView
import org.json.JSONObject

class EvaluateScriptInvoker(
    private val webView: ActCommonWebView,
    private val scriptName: String?,
    private val scriptParams: String,
) : (String, Int, Int) -> Unit {

    override fun invoke(connectedId: String, errorCode: Int, telecomCode: Int) {
        scriptName?.let { script ->
            val evalScriptCallback = "$script(${JSONObject.quote(connectedId)},'$errorCode','$telecomCode',${JSONObject.quote(scriptParams)})"
            Logger2.printDebug("loadScript :: $evalScriptCallback")
            Logger2.printDebug("loadScript getWebView() :: ${webView.getWebView()}")
            // Nothing is evaluated when the web view is null.
            webView.getWebView()?.evaluateJavascript(evalScriptCallback, ScriptLoadCallback())
        }
    }
}
