/*
 * Saves the chat domain override under CUSTOM_CHAT_DOMAIN. Typed text is trimmed and, when
 * something is left, passed through DomainPresenter.normalizeUrl before it is stored.
 */
package app.auth.callback

import android.content.DialogInterface
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.edit
import app.util.Logger2
import app.util.PrefsUtil

/**
 * Stores the chat domain typed into the dialog (an empty input clears it),
 * refreshes the shown domains and closes the dialog.
 * */
class ChatDomainClickListener2(
    private val domainInput: AppCompatEditText,
    private val domainHelper: DomainPresenter
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Trimming makes input that is only spaces count as empty, so it clears the override
        // instead of storing blanks.
        val customDomain = domainInput.text.toString().trim()
        if (customDomain.isNotEmpty()) {
            val normalizedDomain = DomainPresenter.normalizeUrl(customDomain)
            Logger2.d("채팅 도메인 직접입력 - original: $customDomain")
            Logger2.d("채팅 도메인 직접입력 - normalized: $normalizedDomain")
            PrefsUtil.mPreferences.edit {
                // A null from normalizeUrl is stored as an empty string, which leaves the key in
                // the same cleared state as blank input.
                putString("CUSTOM_CHAT_DOMAIN", normalizedDomain ?: "")
            }
        } else {
            PrefsUtil.mPreferences.edit {
                putString("CUSTOM_CHAT_DOMAIN", "")
            }
        }
        // The edit block applies the change to the in-memory preferences before returning, so
        // showDomains already sees the new value.
        domainHelper.showDomains()
        dialog?.dismiss()
    }
}
