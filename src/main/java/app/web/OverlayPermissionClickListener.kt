/*
 * Dismisses the dialog and opens the system screen for granting this package draw-over-other-apps
 * permission. It then stores the call-info setting for the current login and pushes flag to the
 * page.
 */
package app.web

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.edit
import app.ui.base.BaseWebActivity
import app.util.AesCipher
import com.tellania.app.web.ABWebView
import styleables.PrefsHelper

class OverlayPermissionClickListener(
    private val webView: ABWebView,
    private val flag: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        try {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${webView.context.packageName}")
            )
            (webView.context as BaseWebActivity).startActivityForResult(intent, 5002)

            val loginId = try {
                val encryptedId = PrefsHelper.let { it.getPreferences(webView.context) }.getString("loginId", "") ?: ""
                if (encryptedId.isEmpty()) "" else AesCipher.decrypt(encryptedId)
            } catch (e: Exception) {
                ""
            }
            val key = "SETTING_JIWON_CALL_INFO_$loginId"
            // Only the exact string 1 stores true. flag itself goes into the script unchanged, for
            // example setJiwonCallChkStatus_web(1).
            val isChecked = flag == "1"
            PrefsHelper.let { it.getPreferences(webView.context) }.edit { putBoolean(key, isChecked) }
            webView.runJavascript("setJiwonCallChkStatus_web($flag)")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
