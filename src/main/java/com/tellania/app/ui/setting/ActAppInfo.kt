/*
 * Fills AppVersionViewModel with the installed and latest versions before the layout binds, and
 * marks an update when the latest is higher. After that, a tap on any view other than back opens
 * the store page, but only while updateRequired is true.
 */
package com.tellania.app.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseWebActivity
import app.ui.viewmodel.AppVersionViewModel
import app.util.DeviceInfo
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper

/**
 * App information (settings > app info): the installed version and, when the app start reported a
 * newer one (APP_LAST_VER), an update through the store.
 */
class ActAppInfo : BaseWebActivity() {

    private val appVersionViewModel: AppVersionViewModel by viewModel()

    override fun getViewModel(): AppVersionViewModel = appVersionViewModel

    override fun getLayoutId(): Int = R.layout.activity_app_info

    override fun getWebContainer(): FrameLayout? = null

    /**
     * The version fields are bound with the layout, so they are filled before binding.
     */
    override fun performDataBinding() {
        // current is the installed version name, and a missing APP_LAST_VER falls back to it, so
        // there is no update when the app start gave no version.
        val current = DeviceInfo.getVersionName()
        val latest = PrefsHelper.getPreferences(this).getString("APP_LAST_VER", current) ?: current
        val viewModel = getViewModel()
        viewModel.appVersion = MutableLiveData(current)
        // Both versions are parsed to the longer part count, so "1.10.0" against "1.9" uses 3
        // parts for each.
        val parts = maxOf(latest.split(".").size, current.split(".").size)
        viewModel.updateRequired = MutableLiveData(AppVersionViewModel.parseVersion(latest, parts) > AppVersionViewModel.parseVersion(current, parts))
        // storeUrl points the market scheme at this app's own package.
        viewModel.storeUrl = MutableLiveData("market://details?id=$packageName")
        viewModel.updateMessage = MutableLiveData(latest)
        // The base binds last, so the layout sees the LiveData values filled in above.
        super.performDataBinding()
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        // A missing title extra gives an empty title.
        getViewModel().setTitle(intent.getStringExtra("COMMON_POPUP_TITLE") ?: "")
    }

    override fun onViewReady(view: View) {
        if (view.id == R.id.btnBack) {
            finish()
        } else if (getViewModel().updateRequired.value == true) {
            // Tapping any view does nothing when no update is needed.
            DeviceInfo.openPlayStore(this, packageName)
        }
    }

    override fun onPageAction(action: String, param: Boolean) {}
}
