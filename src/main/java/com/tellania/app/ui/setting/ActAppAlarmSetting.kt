/*
 * Runs the alarm settings screen without a web page. The title comes from the intent. A RxBus
 * SystemPersonalSettingArray event opens the advertising consent popup, and isDialogShowing stays
 * set until the dialog's buttons clear it. Back finishes the screen.
 */
package com.tellania.app.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import alarmsetting.ui.AdvertisingApplyClickListener
import alarmsetting.ui.AdvertisingPopupDialog
import app.system.model.RxBus
import app.system.model.SystemPersonalSettingArray
import app.ui.base.BaseWebActivity
import app.ui.viewmodel.AlarmSettingsViewModel
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The alarm settings screen (activity_app_alarm_setting, bound by PopupListBinding): the alarm menu
 * that AlarmSettingsViewModel loads, under the popup app bar. Navigator.openAlarmSetting starts it
 * with the popup title as "COMMON_POPUP_TITLE"; the alarm dialogs' buttons (alarmsetting.ui) call
 * back into it.
 */
class ActAppAlarmSetting : BaseWebActivity() {

    /**
     * Koin creates the view model, and the base class gets it through getViewModel.
     */
    private val alarmViewModel: AlarmSettingsViewModel by viewModel()

    /** Set while one of the screen's dialogs is open; the dialogs' buttons clear it. */
    @JvmField
    var isDialogShowing = false

    override fun getViewModel(): AlarmSettingsViewModel = alarmViewModel

    override fun getLayoutId(): Int = R.layout.activity_app_alarm_setting

    /**
     * There is no web container, because this screen shows only native views.
     */
    override fun getWebContainer(): FrameLayout? = null

    override fun initViewModel(savedInstanceState: Bundle?) {
        // A missing COMMON_POPUP_TITLE extra gives an empty title rather than null.
        alarmViewModel.setTitle(intent.getStringExtra("COMMON_POPUP_TITLE") ?: "")
        // Alarms that need the advertising consent (posted as a SystemPersonalSettingArray) open the
        // advertising popup; its button sends the selection through the view model.
        addDisposable(RxBus.observeEvent(SystemPersonalSettingArray::class.java).subscribe { showAdvertisingPopup(it as SystemPersonalSettingArray) })
    }

    private fun showAdvertisingPopup(setting: SystemPersonalSettingArray) {
        // The flag is set before show, so it is true for the whole time the dialog is up.
        isDialogShowing = true
        val dialog = AdvertisingPopupDialog()
        dialog.termType = setting.type
        dialog.message = setting.infoMessage
        // The dialog gets the setting's type, message and items, and the listener gets the setting
        // itself, so the selection can be sent back.
        dialog.alarmDataList = setting.item
        dialog.clickListener = AdvertisingApplyClickListener(this, setting)
        // The fixed tag names the dialog in the fragment manager.
        dialog.show(supportFragmentManager, "AdvertisingPopupDialog")
    }

    override fun onViewReady(view: View) {
        // Back is the only view handled; other taps do nothing here.
        if (view.id == R.id.btnBack) {
            finish()
        }
    }

    override fun onPageAction(action: String, param: Boolean) {
        // The screen shows no web page, so there are no page actions.
    }

    companion object {
        /** Read by the dialog listeners, which touch the class before using it. */
        @JvmField
        var classInitMarker = 0

        @JvmField
        var companionFlag = 0
    }
}
