/*
 * Shows the web, chat and API domains the app currently uses, inside a dialog the caller assigns
 * to dialog. It also offers a helper that normalizes a typed URL.
 */
package app.auth.callback

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import app.api2.ApiManager
import app.home.ChatManager
import app.search2.getBaseUrl
import app.ui.base.BaseWebActivity
import com.tellania.app.R

class DomainPresenter(val context: BaseWebActivity, val apiManager: ApiManager) {
    var dialog: AlertDialog? = null

    companion object {
        @JvmStatic
        fun normalizeUrl(url: String): String {
            var result = url.trim()
            if (!result.startsWith("https://") && !result.startsWith("http://")) {
                result = "https://$result"
            }
            if (!result.endsWith("/")) {
                result = "$result/"
            }
            return result
        }
    }

    /**
     * Does nothing while dialog is null; a view id missing from the dialog layout is skipped
     * rather than failing. Values are read fresh on each call.
     */
    fun showDomains() {
        dialog?.findViewById<AppCompatTextView>(R.id.tvWebDomain)?.text = getBaseUrl()
        dialog?.findViewById<AppCompatTextView>(R.id.tvWebChatDomain)?.text = ChatManager.getChatDomain()
        dialog?.findViewById<AppCompatTextView>(R.id.tvApiGeneralDomain)?.text = apiManager.getGeneralDomain()
        dialog?.findViewById<AppCompatTextView>(R.id.tvApiPersonalDomain)?.text = apiManager.getPersonalDomain()
        dialog?.findViewById<AppCompatTextView>(R.id.tvApiCompanyDomain)?.text = apiManager.getCompanyDomain()
        dialog?.findViewById<AppCompatTextView>(R.id.tvApiCodeDomain)?.text = apiManager.getCodeDomain()
    }
}
