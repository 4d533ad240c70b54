/*
 * Handles the option picked on the home settings screen. The current layout type is mapped to an
 * option (V2 to NEW, anything else to OLD) and compared by key with the selection. Only when they
 * differ does it record analytics and a Braze attribute, apply the matching layout type, post a
 * home refresh event and show a toast. The activity finishes in every case.
 */
package alarmsetting.ui

import app.ads.ui.showToast
import app.navigation.events.HomeRefreshEvent
import app.navigation.events.NavEventBus
import app.util.Logger2
import analytics.AppSettingsStates
import analytics.BrazeHelper
import com.tellania.app.R
import com.tellania.app.ui.main.MainLayoutState
import com.tellania.app.ui.setting.HomeSettingActivity

class HomeOptionSelectedCallback(
    private val homeType: MainLayoutState.MainLayoutType,
    private val homeManager: MainLayoutState,
    private val activity: HomeSettingActivity
) : (HomeOptionType) -> Unit {
    override fun invoke(selectedOption: HomeOptionType) {
        Logger2.printDebug("Selected option on finish: ${selectedOption.key}")

        val newType =
            if (homeType == MainLayoutState.MainLayoutType.V2) HomeOptionType.NEW else HomeOptionType.OLD

        // For example, current type V1 and selection NEW have different keys, so V2 is applied.
        // Picking the current option only closes the screen.
        if (newType.key != selectedOption.key) {
            Logger2.printDebug("key change")
            if (selectedOption == HomeOptionType.NEW) {
                AppSettingsStates.homeSettingsNew.sendClickEvent()

                BrazeHelper.postCustomAttribute("홈화면_타입", "신규", "", "")
            } else {
                AppSettingsStates.homeSettingsOld.sendClickEvent()

                BrazeHelper.postCustomAttribute("홈화면_타입", "기존", "", "")
            }
            val layoutType =
                if (selectedOption == HomeOptionType.NEW) MainLayoutState.MainLayoutType.V2 else MainLayoutState.MainLayoutType.V1
            MainLayoutState.applyType(layoutType)
            MainLayoutState.applyLayout(homeManager, layoutType)
            NavEventBus.post(HomeRefreshEvent())
            showToast(
                activity,
                if (selectedOption == HomeOptionType.NEW) {
                    ("새로운 홈 화면으로 변경했어요!")
                } else {
                    ("기존 홈 화면으로 변경했어요!")
                }, R.drawable.ic_checkbox_on3
            )
        }
        activity.finish()
    }
}
