/*
 * Handles the result of a consent request for AlarmSettingsViewModel. On success it records
 * consent as a Braze attribute chosen by corp type, then either shows a short toast or continues
 * the alarm update. Failed responses do nothing.
 */
package app.ui.viewmodel

import android.os.Handler
import android.os.Looper
import app.alarm.model.AlarmGroup
import app.recent.LoginPreferences
import app.search2.ToastHelper
import app.system.model.AlarmChildSelect
import app.system.model.RxBus
import analytics.BrazeHelper
import com.tellania.app.R
import retrofit2.Response

class ConsentResultHandler(
    val host: AlarmSettingsViewModel,
    val showToast: Boolean?,
    val checked: Boolean,
    val item: AlarmGroup?,
    val title: String,
    val message: String
) : Function1<Response<*>, Unit> {

    override fun invoke(response: Response<*>) {
        // 동의 성공 시 개인/기업 유형별 동의 여부 저장
        if (response.isSuccessful) {
            val corpType = LoginPreferences.getCorpType(host.appContext)
            // Corp type 0 and 1 each set a different attribute key. Any other value, including -1,
            // sets none.
            when (corpType) {
                0 -> BrazeHelper.setCustomAttribute(host.appContext, "개인정보수집및이용동의여부", true.toString())
                1 -> BrazeHelper.setCustomAttribute(host.appContext, "기업_개인정보수집및이용동의여부", true.toString())
            }
            if (showToast == true) {
                val toast = ToastHelper.createToast(host.appContext, host.getStringById(R.string.advertising_comment_17), true)
                toast.show()
                // Cancels the toast on the main looper after 1500 ms.
                Handler(Looper.getMainLooper()).postDelayed({
                    toast.cancel()
                }, 1500)
            } else {
                if (checked && item != null) {
                    // 유형이 -1이면 목록의 AGREE 항목을 모두 동의 처리
                    if (corpType == -1) {
                        val groups = host.menuItems.value
                        if (groups != null) {
                            for (group in groups) {
                                if (group.code == "AGREE") {
                                    group.personalInfo?.agreeStatus = true
                                    // Refreshes the adapter once for every matching group, inside
                                    // the loop.
                                    host.menuAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // && binds tighter than ||. So type 1 with empty subItems posts even when the
                    // item is on.
                    if (!item.getOn() && !item.isUseCheck() || item.type == 1 && item.subItems.isEmpty()) {
                        RxBus.post(AlarmChildSelect(0, item))
                        // Returning here skips requestAlarmSave.
                        return
                    }
                }
                // Reached when unchecked, when item is null, or when the condition above is false.
                host.requestAlarmSave(title, checked, message)
            }
        }
    }
}
