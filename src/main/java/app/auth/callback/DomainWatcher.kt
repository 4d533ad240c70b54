/*
 * Saves each change of the watched text as the DEV_DOMAIN_SLOT preference, then refreshes six text
 * views with the base URL, the chat domain and the presenter's API manager URL, domain, IP and
 * port.
 */
package app.auth.callback

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit
import app.home.ChatManager
import app.search2.getBaseUrl
import app.util.Logger2
import app.util.PrefsUtil

class DomainWatcher(

    val titleView: AppCompatTextView,
    val subtitleView: AppCompatTextView,
    val valueView: AppCompatTextView,
    val slotHolder: DomainPresenter,

    val domainView: AppCompatTextView,
    val ipView: AppCompatTextView,
    val portView: AppCompatTextView

) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        Logger2.printDebug("doOnTextChanged :: $s")

        // A null sequence becomes the string "null" here and is stored as such.
        val query: String = s.toString()
        // The edit helper uses apply by default, which updates the in-memory value at once and
        // writes to disk in the background.
        PrefsUtil.mPreferences.edit {
            putString("DEV_DOMAIN_SLOT", query)
        }

        titleView.text      = getBaseUrl()
        subtitleView.text   = ChatManager.getChatDomain()
        valueView.text      = slotHolder.apiManager.getUrl()
        domainView.text     = slotHolder.apiManager.getDomain()
        ipView.text         = slotHolder.apiManager.getIp()
        portView.text       = slotHolder.apiManager.getPort()
    }
}
