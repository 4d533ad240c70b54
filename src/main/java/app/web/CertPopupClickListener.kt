/*
 * Dismisses the dialog, opens the certification page for giNo in a popup titled from resources,
 * then tidies the host screen.
 */
package app.web

import android.content.Context
import android.content.DialogInterface
import com.tellania.app.R
import com.tellania.app.ui.search.ActKeywordSearch
import app.ui.base.BaseWebActivity

class CertPopupClickListener(
    private val webViewHolder: LegacyWebBridge,
    private val giNo: String,
    private val context: Context
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
        val url = "list/gi/mon_me_cert.asp?move_gi_no=$giNo"
        val title = context.getString(R.string.cert_title)
        webViewHolder.openPopup(url, title, "ssl", "")

        // A keyword search screen only has its keyword cleared. Other BaseWebActivity hosts are
        // finished, and any other context is left open.
        if (context is ActKeywordSearch) {
            context.keyword = ""
        } else if (context is BaseWebActivity) {
            context.finish()
        }
    }
}
