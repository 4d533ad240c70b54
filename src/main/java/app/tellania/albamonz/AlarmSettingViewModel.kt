/*
 * Keeps one editable NotifyData, turns its flags and quiet-hour bounds into LiveData values for
 * the view, and sends it to the server. Nothing observes alarmSetting itself, so updateUiState has
 * to run after every change to it, including after resetAlarmSettings, before the view shows the
 * new values. notifyAlarmSettings sends the update on an IO thread and reports the outcome through
 * alarmSettingResult on the main thread: AlarmSettingSuccess on success, Idle on failure.
 */
package app.tellania.albamonz

import android.app.Application
import androidx.lifecycle.MutableLiveData
import quaremex.NotifyData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.util.ConsumableEvent
import app.util.Logger2
import com.tellania.app.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import io.reactivex.rxjava3.schedulers.Schedulers

class AlarmSettingViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    val defaultStartTime = 20
    val defaultEndTime = 9
    /**
     * Colour codes without a leading '#'; updateUiState switches applyTextColor between these two.
     */
    private val activeTextColor = "171717"
    private val inactiveTextColor = "b8b8b8"
    /**
     * Callers may edit or replace this object; the LiveData fields below follow it only when
     * updateUiState runs.
     */
    var alarmSetting: NotifyData = NotifyData()
    val selectedHours: ArrayList<Int> = ArrayList()
    val isAlarmOn = MutableLiveData(false)
    val isNotifyOn = MutableLiveData(false)
    val startTimeText = MutableLiveData("")
    val endTimeText = MutableLiveData("")
    val applyButtonImage = MutableLiveData(R.drawable.bg_albamonz_popup_apply_deactive)
    val boxBackgroundImage = MutableLiveData(R.drawable.bg_box_solid_ffffff_stroke_d2d2d2)
    val arrowImage = MutableLiveData(R.drawable.system_deactive_arrow_down)
    val applyTextColor = MutableLiveData(activeTextColor)
    /**
     * Wrapped in ConsumableEvent so each result is handled once; Idle here means the request
     * failed.
     */
    val alarmSettingResult = MutableLiveData<ConsumableEvent<AlarmSettingState>>()
    val isTimeEnabled = MutableLiveData(false)
    val isDayEnabled = MutableLiveData(false)

    fun notifyAlarmSettings() {
        // The event carries this same reference, so edits made to alarmSetting before the reply
        // arrives also show in the success payload.
        val notify = alarmSetting
        Logger2.printDebug("requestJobmateZNotify")
        val request = apiManager.apiHttpsMsaPersonalService.updateNotify(notify)
            .subscribeOn(Schedulers.io())
        // 응답은 메인 스레드에서 결과 이벤트로 전달
        val observer = ConsumerSingleObserver<Any?>(
            { alarmSettingResult.value = ConsumableEvent(AlarmSettingState.AlarmSettingSuccess(notify)) },
            { alarmSettingResult.value = ConsumableEvent(AlarmSettingState.Idle) }
        )
        // Observing on the main thread makes the direct .value assignments in both callbacks
        // legal.
        SingleObserveOn(request, AndroidSchedulers.mainThread()).subscribe(observer)
        addDisposable(observer)
    }

    fun updateUiState() {
        // Comparing with true makes a null flag count as off.
        isAlarmOn.value = alarmSetting.alarm == true
        isNotifyOn.value = alarmSetting.alarmOff == true
        // A null bound is shown as 0 through the R.string.time format.
        startTimeText.value =
            String.format(getString(R.string.time), alarmSetting.alarmOffStartTime ?: 0)
        endTimeText.value =
            String.format(getString(R.string.time), alarmSetting.alarmOffEndTime ?: 0)
        applyButtonImage.value =
            if (alarmSetting.alarm == true) R.drawable.bg_albamonz_popup_apply_active
            else R.drawable.bg_albamonz_popup_apply_deactive
        // alarmOff on gives the active look (white box, active arrow, dark text); off or null
        // gives the greyed box, inactive arrow and light text.
        if (alarmSetting.alarmOff == true) {
            boxBackgroundImage.value = R.drawable.bg_box_solid_ffffff_stroke_d2d2d2
            arrowImage.value = R.drawable.system_active_arrow_down
            applyTextColor.value = activeTextColor
        } else {
            boxBackgroundImage.value = R.drawable.bg_albamonz_solid_f8f8f8_stroke_f4f4f4
            arrowImage.value = R.drawable.system_deactive_arrow_down
            applyTextColor.value = inactiveTextColor
        }
    }

    /**
     * Changes only alarmSetting and no LiveData, so the view shows the reset after updateUiState
     * is called.
     */
    fun resetAlarmSettings() {
        alarmSetting.alarm = false
        alarmSetting.alarmOff = false
        // Quiet hours reset to start 20 and end 9, taken from defaultStartTime and defaultEndTime.
        alarmSetting.alarmOffStartTime = defaultStartTime
        alarmSetting.alarmOffEndTime = defaultEndTime
    }

    /**
     * Result type posted through alarmSettingResult by notifyAlarmSettings.
     */
    sealed class AlarmSettingState {
        data class AlarmSettingSuccess(val notify: NotifyData) : AlarmSettingState()
        object Idle : AlarmSettingState()
    }
}
