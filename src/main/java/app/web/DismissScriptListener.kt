package app.web

import com.tellania.app.ui.calvabex.CalvabexRegDialogFragment
import com.tellania.app.web.ABWebView

/**
 * DismissListener that executes a JavaScript callback when the dialog is dismissed.
 */
class DismissScriptListener(
    private val webView: ABWebView,
    private val script: String
) : CalvabexRegDialogFragment.DismissListener {
    override fun onDismiss() {
        // An empty script means dismissal runs no page callback.
        if (script.isNotEmpty()) {
            webView.runJavascript(script)
        }
    }
}
