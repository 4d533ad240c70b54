/*
 * Dismisses the dialog, clears the stored call-info setting for the current login, sets the web
 * page's status to 0 and shows a confirmation toast.
 */
package app.web

import android.content.DialogInterface
import androidx.core.content.edit
import com.tellania.app.R
import com.tellania.app.web.ABWebView
import app.ui.capture.ToastUtil
import app.util.AesCipher
import styleables.PrefsHelper

class CallInfoResetClickListener(
    private val webView: ABWebView
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        // The login id is stored encrypted. Any read or decrypt failure yields an empty id, so the
        // flag is then written under the bare prefix.
        val loginId = try {
            val encryptedId = PrefsHelper.let { it.getPreferences(webView.context) }.getString("loginId", "") ?: ""
            if (encryptedId.isEmpty()) "" else AesCipher.decrypt(encryptedId)
        } catch (e: Exception) {
            ""
        }
        val key = "SETTING_JIWON_CALL_INFO_$loginId"
        PrefsHelper.let { it.getPreferences(webView.context) }.edit { putBoolean(key, false) }
        webView.runJavascript("setJiwonCallChkStatus_web(0)")

        val toastText = webView.context.getString(R.string.call_set_toast2)
        ToastUtil.showToast(webView.context, toastText, "text", toastText)
    }
}
