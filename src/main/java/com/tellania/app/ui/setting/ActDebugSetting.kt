/*
 * Debug screen that shows and flips two boolean preferences, API_LOG_VISIBLE and
 * WEB_BRIDGE_LOG_VISIBLE, through an AlarmToggleViewModel. initViewModel copies the stored values
 * into the view model's alarmEnabled and vibrationEnabled fields. onViewReady flips a field on
 * each switch tap and writes the new value back, so the view model and the stored values stay
 * paired. It hosts no web container and ignores page actions.
 */
package com.tellania.app.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.ui.base.BaseWebActivity
import app.ui.viewmodel.AlarmToggleViewModel
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper

class ActDebugSetting : BaseWebActivity() {

    private val lazyViewModel: AlarmToggleViewModel by viewModel()
    val debugViewModel: AlarmToggleViewModel
        get() { return lazyViewModel }

    override fun getViewModel(): AlarmToggleViewModel = debugViewModel

    override fun getLayoutId(): Int = R.layout.activity_debug_setting

    override fun getWebContainer(): FrameLayout? = null

    override fun initViewModel(savedInstanceState: Bundle?) {
        debugViewModel.setTitle("Debug Setting")

        val context = this.activityContext
        // alarmEnabled carries API_LOG_VISIBLE and vibrationEnabled carries
        // WEB_BRIDGE_LOG_VISIBLE; an absent key reads as false.
        debugViewModel.alarmEnabled.value = PrefsHelper.getPrefs(context).getBoolean("API_LOG_VISIBLE", false)
        debugViewModel.vibrationEnabled.value = PrefsHelper.getPrefs(context).getBoolean("WEB_BRIDGE_LOG_VISIBLE", false)
    }

    override fun onViewReady(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                finish()
            }
            R.id.btnSwhApiLog -> {
                // A null field counts as false, so the first tap on an unset switch turns it on.
                val next = !(debugViewModel.alarmEnabled.value ?: false)
                debugViewModel.alarmEnabled.value = next

                val context = this.activityContext
                val editor = PrefsHelper.getPrefs(context).edit()
                editor.putBoolean("API_LOG_VISIBLE", next)
                // The view model already holds the new value before apply() stores it, so the
                // switch updates without waiting for the write.
                editor.apply()
            }
            R.id.btnSwhWebLog -> {
                val next = !(debugViewModel.vibrationEnabled.value ?: false)
                debugViewModel.vibrationEnabled.value = next

                val context = this.activityContext
                val editor = PrefsHelper.getPrefs(context).edit()
                editor.putBoolean("WEB_BRIDGE_LOG_VISIBLE", next)
                editor.apply()
            }
        }
    }

    override fun onPageAction(sendObject: String, flag: Boolean) {
        // Nothing to handle on this screen.
    }

}
