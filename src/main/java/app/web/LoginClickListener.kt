/*
 * Dismisses the dialog, posts a toapp login deep link carrying giNo to the web view's message
 * queue via ToAppRunnable, then finishes a BaseWebActivity host.
 */
package app.web

import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import app.ui.base.BaseWebActivity

class LoginClickListener(
    private val webViewHolder: LegacyWebBridge,
    private val giNo: String,
    private val context: Context
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        val webView = webViewHolder.webView
        val deepLinkUrl = "toapp://login?type=0&giNo=$giNo"
        try {
            val uri = Uri.parse(deepLinkUrl)
            // With no web view the link is skipped silently. Parse errors are only logged, and the
            // host is finished either way.
            webView?.let { wv ->
                wv.post(ToAppRunnable(wv, uri, deepLinkUrl))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (context is BaseWebActivity) {
            context.finish()
        }
    }
}
