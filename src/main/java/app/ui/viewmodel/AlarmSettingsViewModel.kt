/*
 * Backs the alarm settings list: it loads alarm groups from the server into menuItems, and the
 * adapter gets this ViewModel as its AlarmItemListener, whose methods are overridden below. Each
 * click handler finds the matching group by code. It then saves the change through
 * requestAlarmSave, or asks the server for more data and emits a one-shot UiEvent through
 * uiEvents, or posts an event on RxBus. Every request subscribes on the io scheduler, delivers on
 * the main thread and is registered through addDisposable. The group list is changed in place and
 * the adapter is refreshed with notifyDataSetChanged, so these changes do not notify observers of
 * menuItems.
 */
package app.ui.viewmodel

import alarm.adapter.AlarmItemAdapter
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.alarm.model.AlarmGroup
import quaremex.NotifyData
import app.api2.ApiManager
import app.dispatch.DispatchFunction
import app.tellania.albamonz.ResponseDispatchFunction
import app.interest.AlarmFragment
import app.recent.LoginPreferences
import app.system.model.AlarmChildSelect
import app.system.model.RxBus
import app.system.model.SystemAgreePopup
import app.system.model.SystemAlarmSetting
import app.ui.callback.WebViewToolbarViewModel
import app.util.ConsumableEvent
import app.util.DeviceInfo
import app.util.Logger2
import com.tellania.app.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AlarmSettingsViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager), AlarmItemAdapter.AlarmItemListener {

    val onBoardingCode = "23"    //  알바몬Z 온보딩 코드
    val alertCode = "26"
    val tooltipCode = "34"
    /**
     * The alarm item whose child opens the Z alarm settings popup (MultiActionLambda); the Z item is
     * the onboarding one.
     */
    val resumeCode = onBoardingCode
    val tellaniaZNotifyCallback = TellaniaZNotifyCallback()

    /**
     * Created with this ViewModel as listener, so adapter callbacks land in the override methods
     * below.
     */
    val menuAdapter = AlarmItemAdapter(this)
    /**
     * Starts as an empty list rather than null, so the value?. calls in loadMenu and the click
     * handlers act on a real list; the same list object is cleared and refilled on each load.
     */
    val menuItems = MutableLiveData<ArrayList<AlarmGroup>>(arrayListOf())
    /**
     * Set with value =, which LiveData allows only on the main thread; the emits inside request
     * callbacks run there because of observeOn(mainThread).
     */
    val uiEvents: MutableLiveData<ConsumableEvent<UiEvent>> = MutableLiveData()

    /**
     * Runs after the property initializers above it, so menuItems and menuAdapter exist when
     * loadMenu uses them; placed above them, loadMenu would see them uninitialized.
     */
    init {
        loadMenu()
    }

    /**
     * A non-success response keeps the old list and shows an error alert; a thrown error goes to
     * handleError with false.
     */
    fun loadMenu() {
        setHeaderVisible(false)
        addDisposable(
            apiManager.requestAlarmStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        // Clearing first keeps a reload from duplicating groups; if the body or
                        // its groups are null, the list stays empty.
                        menuItems.value?.clear()
                        response.body()?.groups?.let { menuItems.value?.addAll(it) }
                        menuAdapter.notifyDataSetChanged()
                    } else {
                        showErrorAlert(response)
                    }
                }, { throwable ->
                    handleError(throwable, false)
                })
        )
    }

    /**
     * Only index reaches getMenuSelection, with an empty string as the second argument; sendCode,
     * sendOnOff and selectCode are used only after success.
     */
    fun sendMenuSelection(
        sendCode: String = "",
        sendOnOff: Boolean = false,
        selectCode: String = "",
        index: Int,
        es: AlarmGroup? = null,
    ) {
        // A thrown error is only printed here, not passed to handleError as in loadMenu.
        addDisposable(
            apiManager.getMenuSelection(index, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    if (resp.isSuccessful) {
                        if (sendOnOff) {
                            showToast(appContext.getString(R.string.alarm_changed))
                        }
                        // A save follows only when es has sub items and its code differs from a
                        // non-empty sendCode; with es null, es?.code != sendCode passes but
                        // es?.subItems?.isNotEmpty() == true fails, so nothing is saved.
                        if (es?.code != sendCode && sendCode.isNotEmpty() && es?.subItems?.isNotEmpty() == true) {
                            requestAlarmSave(sendCode, sendOnOff, selectCode)
                        }
                    } else {
                        showErrorAlert(resp)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )

    }

    /**
     * Sends the code and the on/off state as 1 or 0 to updateAlarm with selectCode; the last two
     * arguments are always null here.
     */
    fun requestAlarmSave(sendCode: String, onOff: Boolean, selectCode: String = "", isPushCodeChanged: Boolean = false) {
        setHeaderVisible(false)
        Logger2.printDebug("sendCode :: $sendCode")
        // Parsed before the request is built, so a non-numeric sendCode throws
        // NumberFormatException to the caller and nothing is sent.
        val code: Int = sendCode.toInt()
        addDisposable(
            apiManager.apiHttpsMsaGeneralService.updateAlarm(code, if (onOff) {
                1
            } else {
                0
            }, selectCode, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccessful) {
                        val channelEnabled = DeviceInfo.isChannelEnabled(appContext, appContext.getString(R.string.alarm_channel_01))
                        // Turning off with isPushCodeChanged false shows no toast; turning on
                        // shows one only while the alarm channel is enabled.
                        if ((onOff && channelEnabled) || isPushCodeChanged) {
                            showToast(appContext.getString(R.string.alarm_changed))
                        }
                        // This method changes no group state itself; the refresh only redraws what
                        // the groups already hold.
                        menuAdapter.notifyDataSetChanged()
                    } else {
                        showErrorAlert(it)
                    }
                }, { throwable: Throwable? ->
                    run {
                        handleError(throwable, false)
                    }
                }))
    }

    /**
     * Fetches the member's Z resume: its notify settings open the Z alarm popup (DispatchFunction
     * kind 2), and a failure only shows the header again (ResponseDispatchFunction kind 2).
     */
    fun requestTellaniaZResume() {
        setHeaderVisible(false)
        addDisposable(
            apiManager.apiHttpsMsaPersonalService.getResume()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ DispatchFunction(this, 2).invoke(it) }, { ResponseDispatchFunction(this, 2).invoke(it) })
        )
    }

    /**
     * A tap means turning the group on when getOn() is false and off otherwise, which is why
     * !it.getOn() is passed as the new state below.
     */
    override fun onLabelClick(code: String) {
        Logger2.printDebug("onSwitchClick")
        menuItems.value?.forEach {
            if (it.code == code) {

                var subCode = ""

                // Turning on while the alarm channel is off posts SystemAlarmSetting and sends
                // nothing to the server.
                if (!it.getOn() && !DeviceInfo.isChannelEnabled(appContext, appContext.getString(R.string.alarm_channel_01))) {
                    RxBus.post(SystemAlarmSetting(code))
                    // forEach is inline, so this return leaves onLabelClick itself, not just this
                    // iteration; the same holds for the other returns in this loop.
                    return
                }

                //  선택을 전제하지 않는 항목 중에서, 경우에 따라 서브정보가 변경되는 항목은 서브정보 초기화가 필요함.
                if (!it.getOn() && it.subItems.isNotEmpty()) {
                    val items: ArrayList<AlarmGroup> = it.subItems
                    // The loop does not stop at the first hit, so the last selected sub item wins:
                    // with A and B both selected, subCode becomes B's code.
                    for (sub in items) {
                        if (sub.getSelected()) {
                            subCode = sub.code
                        }
                    }
                }

                //  기본적으로 첫번째 항목을 선택했었던 것으로 간주
                if (it.subItems.isNotEmpty() && subCode.isEmpty()) {
                    // When turning off, the loop above is skipped, so subCode is always the first
                    // sub item's code; a group with no sub items keeps an empty subCode.
                    subCode = it.subItems[0].code
                }

                // Turning on the onboarding group asks the server for onboarding status instead of
                // saving at once.
                if (!it.getOn() && it.code == onBoardingCode) {
                    addDisposable(
                        apiManager.onboardingStatus
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response ->
                                if (response.isSuccessful) {
                                    // A null body counts as false, so the flow goes on to
                                    // sendMenuSelection with index 1.
                                    val isOnboardStatus: Boolean = response.body()?.isOnboardStatus == true
                                    if (isOnboardStatus) {
                                        // A missing msg or url becomes an empty string and a
                                        // missing menuID becomes 0.
                                        uiEvents.value = ConsumableEvent(UiEvent.ShowTellaniaZOnBoarding(
                                            response.body()?.msg ?: "",
                                            response.body()?.url ?: "",
                                            response.body()?.menuID ?: 0
                                        ))
                                    } else {
                                        sendMenuSelection(code, !it.getOn(), subCode, 1, it)
                                    }
                                } else {
                                    showErrorAlert(response)
                                }
                            }, { throwable ->
                                throwable.printStackTrace()
                            }))
                } else {
                    // The saved corp type picks a set of codes that, when turned on, fetch
                    // alarmSetting and emit ShowAlertChat instead of saving; turning off, or any
                    // other code, saves directly with the toggled state.
                    when (LoginPreferences.getSavedCorpType()) {
                        -1 -> {
                            when (it.code) {
                                "1", "4" -> {
                                    if (!it.getOn()) {
                                        addDisposable(
                                            apiManager.alarmSetting
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({ data ->
                                                    if (data.isSuccessful) {
                                                        // Missing fields become empty strings, and alarmTime
                                                        // is passed as the event's title.
                                                        val alarmTime = data.body()?.alarmTime ?: ""
                                                        val alarmMsg = data.body()?.alarmMsg ?: ""
                                                        val alarmUrl = data.body()?.alarmUrl ?: ""
                                                        uiEvents.value = ConsumableEvent(UiEvent.ShowAlertChat(alarmTime, alarmMsg, alarmUrl))
                                                    } else {
                                                        showErrorAlert(data)
                                                    }
                                                }, { throwable ->
                                                    throwable.printStackTrace()
                                                }))
                                    } else {
                                        requestAlarmSave(code, !it.getOn(), subCode)
                                    }
                                }
                                else -> {
                                    requestAlarmSave(code, !it.getOn(), subCode)
                                }
                            }
                        }
                        // Same flow as the -1 branch, with a longer list of codes.
                        0 -> {
                            when (it.code) {
                                "1", "4", "22", "8", "9", "11", "12", "13", "14" -> {
                                    if (!it.getOn()) {
                                        addDisposable(
                                            apiManager.alarmSetting
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({ data ->
                                                    if (data.isSuccessful) {
                                                        val alarmTime = data.body()?.alarmTime ?: ""
                                                        val alarmMsg = data.body()?.alarmMsg ?: ""
                                                        val alarmUrl = data.body()?.alarmUrl ?: ""
                                                        uiEvents.value = ConsumableEvent(UiEvent.ShowAlertChat(alarmTime, alarmMsg, alarmUrl))
                                                    } else {
                                                        showErrorAlert(data)
                                                    }
                                                }, { throwable ->
                                                    throwable.printStackTrace()
                                                }))
                                    } else {
                                        requestAlarmSave(code, !it.getOn(), subCode)
                                    }
                                }
                                else -> {
                                    requestAlarmSave(code, !it.getOn(), subCode)
                                }
                            }
                        }
                        // Same flow again, with its own list of codes.
                        1 -> {
                            when (it.code) {
                                "4", "7", "19", "20" -> {
                                    if (!it.getOn()) {
                                        addDisposable(
                                            apiManager.alarmSetting
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe({ data ->
                                                    if (data.isSuccessful) {
                                                        val alarmTime = data.body()?.alarmTime ?: ""
                                                        val alarmMsg = data.body()?.alarmMsg ?: ""
                                                        val alarmUrl = data.body()?.alarmUrl ?: ""
                                                        uiEvents.value = ConsumableEvent(UiEvent.ShowAlertChat(alarmTime, alarmMsg, alarmUrl))
                                                    } else {
                                                        showErrorAlert(data)
                                                    }
                                                }, { throwable ->
                                                    throwable.printStackTrace()
                                                }))
                                    } else {
                                        requestAlarmSave(code, !it.getOn(), subCode)
                                    }
                                }
                                else -> {
                                    requestAlarmSave(code, !it.getOn(), subCode)
                                }
                            }
                        }
                        else -> {
                            // For any other corp type, turning on a group whose isUseCheck() is
                            // false posts AlarmChildSelect(0, group) and saves nothing.
                            if (!it.getOn() && !it.isUseCheck()) {
                                RxBus.post(AlarmChildSelect(0, it))
                                return
                            } else {
                                requestAlarmSave(code, !it.getOn(), subCode)
                            }
                        }
                    }
                }
                // Stops after the first matching group, so later groups with the same code are
                // never handled.
                return
            }
        }
    }

    /**
     * Looks up the parent by code among groups with sub items, then the tapped sub item; parent
     * type 1 saves at once with the unchanged on-state, type 2 posts AlarmChildSelect(3, parent)
     * and any other type posts AlarmChildSelect(1, parent).
     */
    override fun onSoundChange(parentCode: String, code: String) {
        Logger2.printDebug("onChildClick")
        menuItems.value?.forEach {
            if (it.code == parentCode && it.subItems.isNotEmpty()) {
                it.subItems.forEach { sub ->
                    if (sub.code == code) {
                        when (it.type) {
                            1 -> {
                                // isPushCodeChanged is true, so a successful save always shows the
                                // changed toast, even for a group that is off.
                                requestAlarmSave(parentCode, it.getOn(), sub.code, true)
                            }
                            2 -> {
                                RxBus.post(AlarmChildSelect(3, it))
                            }
                            else -> {
                                RxBus.post(AlarmChildSelect(1, it))
                            }
                        }
                        return
                    }
                }
                // Returns after the first matching parent even when no sub item matched; a parent
                // with the right code but no sub items is skipped and the search goes on.
                return
            }
        }
    }

    override fun onRepeatChange(parentCode: String, code: String) {
        menuItems.value?.forEach {
            if (it.code == parentCode && it.subItems.isNotEmpty()) {
                it.subItems.forEach { sub ->
                    if (sub.code == code) {
                        if (sub.content != null) {
                            // Posts the sub item itself, not its parent as onSoundChange does.
                            RxBus.post(AlarmChildSelect(2, sub))
                            return
                        }
                        // onSoundChange searches the list again from the start and finds the same
                        // parent and sub item.
                        onSoundChange(parentCode, code)
                        return
                    }
                }
                return
            }
        }
    }

    /**
     * Flips agreeChecked on every group coded "AGREE" before the server answers; there is no early
     * return, so each such group sends its own request.
     */
    override fun onAddClick() {
        menuItems.value?.forEach {
            if (it.code == "AGREE") {
                val agreeStatus = it.agreeChecked
                // A null value stays null and sends NOT_RECEIVING; true becomes false, sends
                // NOT_RECEIVING and shows alarm_agree_off on success.
                it.agreeChecked = if (agreeStatus != null){
                    !agreeStatus
                } else {
                    null
                }
                val sendData = if (it.agreeChecked == true) {
                    "RECEIVING"
                } else {
                    "NOT_RECEIVING"
                }
                addDisposable(
                    apiManager.getMenuSelection(-1, sendData)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            if (response.isSuccessful) {
                                val message = if (sendData.equals("RECEIVING")) R.string.alarm_agree_on else R.string.alarm_agree_off
                                showToast(appContext.getString(message))
                                // The flipped value is drawn only now, since the adapter is not
                                // refreshed before the request.
                                menuAdapter.notifyDataSetChanged()
                            } else {
                                // agreeStatus was captured before the flip, so the rollback
                                // restores the exact earlier value, null included.
                                it.agreeChecked = agreeStatus
                                menuAdapter.notifyDataSetChanged()
                                showErrorAlert(response)
                            }
                        }, { throwable ->
                            it.agreeChecked = agreeStatus
                            menuAdapter.notifyDataSetChanged()
                            throwable.printStackTrace()
                        })
                )
            }
        }
    }

    override fun onTimeClick(view: View, tooltip: String) {
        Logger2.printDebug("click :: $tooltip")
        // The event carries the tapped View along with the tooltip text.
        uiEvents.value = ConsumableEvent(UiEvent.ShowTooltip(view, tooltip))
    }

    override fun onMemoClick(title: String) {
        // This popup is requested through RxBus, not through uiEvents.
        RxBus.post(SystemAgreePopup(title))
    }

    /**
     * A nested class, not inner, so it holds no reference to this ViewModel.
     */
    class TellaniaZNotifyCallback : AlarmFragment.OnSettingChangeListener {
        override fun onSettingChanged(tellaniaZNotify: NotifyData) {
            // Intentionally empty.
        }
    }

    /**
     * Sealed, so a when over these events can cover every case without an else branch.
     */
    sealed class UiEvent {
        data class ShowTooltip(val view: View, val tooltip: String): UiEvent()
        data class ShowTellaniaZOnBoarding(val msg: String, val url: String, val menuID: Int): UiEvent()
        data class ShowTellaniaZAlarmPopup(val tellaniaZNotify: NotifyData): UiEvent()
        data class ShowAlertChat(val title: String, val msg: String, val url: String): UiEvent()
    }
}
