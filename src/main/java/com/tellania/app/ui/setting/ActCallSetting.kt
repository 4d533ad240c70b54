/*
 * Shows one switch for the incoming-call caller popup and keeps it in SETTING_SAGI_CALL_INFO. The
 * switch starts from the stored value. Turning it off stores false at once; turning it on stores
 * true only when READ_PHONE_STATE is already granted, and otherwise asks for the permission and
 * leaves the stored value as it is.
 */
package com.tellania.app.ui.setting

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.base.BaseWebActivity
import app.ui.binding.ToggleBinding
import app.web.viewmodel.WebViewModel
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper

/**
 * Call settings: the switch for the caller information popup on incoming calls
 * (SETTING_SAGI_CALL_INFO, read by CallSMSReceiver). Switching it on asks for the phone state
 * permission first; the base stores the answer (request code 5004).
 */
class ActCallSetting : BaseWebActivity() {

    /**
     * WebViewModel serves only for the title and base wiring; there is no web container.
     */
    private val callViewModel: WebViewModel by viewModel()

    override fun getViewModel(): WebViewModel = callViewModel

    override fun getLayoutId(): Int = R.layout.activity_call_setting

    override fun getWebContainer(): FrameLayout? = null

    override fun initViewModel(savedInstanceState: Bundle?) {
        getViewModel().setTitle(getString(R.string.menu_07))
        (binding as ToggleBinding).toggleButton.isChecked =
            PrefsHelper.getPreferences(this).getBoolean("SETTING_SAGI_CALL_INFO", false)
    }

    override fun onViewReady(view: View) {
        val toggle = (binding as ToggleBinding).toggleButton
        if (view.id == R.id.btnBack) {
            finish()
        } else if (view === toggle) {
            // isChecked already shows the state after the tap, so unchecked means the user turned
            // it off.
            if (!toggle.isChecked) {
                PrefsHelper.getPreferences(this).edit().putBoolean("SETTING_SAGI_CALL_INFO", false).apply()
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                PrefsHelper.getPreferences(this).edit().putBoolean("SETTING_SAGI_CALL_INFO", true).apply()
            } else {
                // Until the permission is answered, the switch shows on while the stored value is
                // unchanged; code 5004 matches the permission answer to this switch.
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_PHONE_STATE), 5004)
            }
        }
    }

    override fun onPageAction(action: String, param: Boolean) {}

    companion object {
        // read (unused) by the dialog listeners' merged lambda, as ActDetailSearch.DEFAULT_INT
        const val DEFAULT_INT = 0
    }
}
