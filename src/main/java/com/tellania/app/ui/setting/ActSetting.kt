/*
 * Settings screen that sends taps on to sub-screens and keeps the web font size flag paired
 * between HomeViewModel and preferences. initViewModel sets the title from the COMMON_POPUP_TITLE
 * extra and loads WEB_FONT_SIZE into loadingState. It also sends a GA4 page view and fills the
 * binding's compose view with a footer. onViewReady then switches on the tapped view's id: most
 * branches open another screen through Navigator, the font switch flips and stores the flag, and
 * log-out hands off to requestLogoutMsa. The font branch unwraps loadingState with !!, so it
 * relies on initViewModel having set it first.
 */
package com.tellania.app.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.remember
import analytics.Ga4Tracker
import app.deferred.ActSettingDispatchThunk
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.translate.WebViewTranslator
import app.ui.base.BaseWebActivity
import app.ui.binding.AbstractFormBinding
import app.ui.callbacks2.ActionCallback
import app.ui.callbacks2.LoginResponseCallback
import app.ui.viewmodel.HomeViewModel
import alarmsetting.ui.drawFooter
import com.tellania.app.R
import com.tellania.app.ui.laboratory.LaboratoryActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper

class ActSetting : BaseWebActivity() {

    private val lazyViewModel: HomeViewModel by viewModel()
    val settingViewModel: HomeViewModel
        get() { return lazyViewModel }

    override fun getViewModel(): HomeViewModel = settingViewModel

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun getWebContainer(): FrameLayout? = null

    override fun initViewModel(savedInstanceState: Bundle?) {
        // A missing extra gives an empty title rather than null.
        settingViewModel.setTitle(intent.getStringExtra("COMMON_POPUP_TITLE") ?: "")

        //폰트 변경 설정
        val context = this.activityContext
        // On this screen loadingState holds the WEB_FONT_SIZE flag; an absent key reads as false.
        settingViewModel.loadingState.value = PrefsHelper.getPrefs(context).getBoolean("WEB_FONT_SIZE", false)

        Ga4Tracker.sendPageView(
            getString(R.string.ga_app_set_title),
            getString(R.string.ga_app_set_url)
        )

        (binding as AbstractFormBinding).composeView.setContent {
            drawFooter(
                onItemClick = remember(this@ActSetting) {
                    val callback = ActionCallback(this@ActSetting, 5)
                    val onItemClick: (String) -> Unit = { callback(it) }
                    onItemClick
                }
            )
        }

    }

    override fun onViewReady(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                finish()
            }
            R.id.btnSwhFont -> {
                // Flips the current value, for example true becomes false. The value saved next is
                // read back from the view model, so the preference and the view model match.
                val changeWebFontSize = !settingViewModel.loadingState.value!!
                settingViewModel.loadingState.value = changeWebFontSize
                val context = this.activityContext
                val editor = PrefsHelper.getPrefs(context).edit()
                editor.putBoolean("WEB_FONT_SIZE", settingViewModel.loadingState.value!!)
                editor.apply()
                // After saving, the menu string goes through
                // WebViewTranslator.translateOrCallback, whose result is forwarded to a
                // LoginResponseCallback bound to this activity.
                WebViewTranslator.translateOrCallback(activityContext.getString(R.string.alerrt_menu_06), { LoginResponseCallback(this, 2)(it) })
            }
            R.id.btnAppInfo -> {
                val context = this.activityContext
                val moveIntent = Intent(context, ActAppInfo::class.java)
                moveIntent.putExtra("COMMON_POPUP_TITLE", context.getString(R.string.menu_05))
                Navigator.startActivityWithTransition(context, moveIntent, 2, false)
            }
            R.id.btnLogOut -> {
                LoginPreferences.getCorpType(activityContext)
                // The thunk sits inside a lambda, so it is built and invoked only when
                // requestLogoutMsa calls that lambda, not at this line.
                requestLogoutMsa({ ActSettingDispatchThunk(this, 3).invoke() })
            }
            R.id.btnCallSet -> {
                val moveIntent = Intent(this, ActCallSetting::class.java)
                Navigator.startActivityWithTransition(this, moveIntent, 2, false)
            }
            R.id.btnJiwonCallSet -> {
                val title = getString(R.string.menu_08)
                // The popup URL is a relative path resolved by apiManager.buildUrl.
                Navigator.openWebPopup(this, title, apiManager.buildUrl("services/alimi/applytel"))
            }
            R.id.btnPushSet -> {
                val context = this.activityContext
                val moveIntent = Intent(context, ActAppAlarmSetting::class.java)
                moveIntent.putExtra("COMMON_POPUP_TITLE", context.getString(R.string.menu_04))
                Navigator.startActivityWithTransition(context, moveIntent, 2, false)
            }
            (binding as AbstractFormBinding).sectionFour.id -> {
                // Unlike the other screens, the debug screen opens with a plain startActivity and
                // skips Navigator's transition.
                startActivity(Intent(this.activityContext, ActDebugSetting::class.java))
            }
            (binding as AbstractFormBinding).sectionSix.id -> {
                val context = this.activityContext
                Navigator.startActivityWithTransition(context, Intent(context, LaboratoryActivity::class.java), 2, false)
            }
            (binding as AbstractFormBinding).sectionFive.id -> {
                val context = this.activityContext
                Navigator.startActivityWithTransition(context, Intent(context, HomeSettingActivity::class.java), 2, false)
            }
        }
    }

    override fun onPageAction(sendObject: String, flag: Boolean) {
        // Nothing to handle on this screen.
    }

    companion object {
        /** read by ActSettingDispatchThunk before it opens the main home */
        const val INITIAL_STATE = 0
    }
}
