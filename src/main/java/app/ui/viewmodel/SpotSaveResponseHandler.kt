/*
 * Handles a response, logged as requestTellaniaZOnBoarding, that gates the toggle of an alarm
 * group. A body equal to true saves the toggled on-state through the view model. Any other body
 * sets a ConsumableEvent on uiEvents that shows the not-complete string. A failed response does
 * nothing.
 */
package app.ui.viewmodel

import app.alarm.model.AlarmGroup
import app.util.ConsumableEvent
import app.util.Logger2
import com.tellania.app.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import retrofit2.Response

internal class SpotSaveResponseHandler(
    private val jobId: String,
    private val ref: Ref.ObjectRef<String>,
    private val item: AlarmGroup,
    private val fragment: AlarmSettingsViewModel
) : Function1<Response<*>, Unit> {

    override fun invoke(response: Response<*>) {
        if (response.isSuccessful) {
            Logger2.d("requestTellaniaZOnBoarding ::${response.body()}")
            // The comparison is against Boolean true, so false, null or a non-Boolean body all
            // lead to the notice event instead of the save.
            if (response.body() == true) {
                // 알바몬Z 온보딩 완료
                fragment.requestAlarmSave(
                    jobId, !item.getOn(), ref.element
                )
            } else {
                // 온보딩 단계가 아직 다 끝나지 않았다는 안내 팝업 보여지게끔.
                fragment.uiEvents.setValue(
                    ConsumableEvent(
                        AlarmSettingsViewModel.UiEvent.ShowTellaniaZOnBoarding(
                            fragment.getStringById(R.string.albamonz_onboarding_not_complete),
                            "jobs/tellania-z",
                            620
                        )
                    )
                )
            }
        }
    }
}
