/*
 * Bottom sheet for editing a NotifyData alarm setting: the setting is parsed from JSON arguments,
 * clicks change the view model's alarmSetting and refresh the UI, and notifyAlarmSettings saves
 * it. When alarmSettingResult emits, the current setting goes to the listener and the sheet
 * closes. The start and end hour pickers of the alarm-off window share showTimePickerDialog, which
 * gives the adapter a PickerState holding a reference to the dialog. Clicks that only change local
 * state and call updateUiState are not saved until the layout6 click runs.
 */
package app.interest

import android.os.Bundle
import android.view.View
import app.adapter.AlarmOffTimePopupAdapter
import analytics.AnalyticsUtil
import androidx.appcompat.app.AlertDialog
import app.ui.base.BaseBindingBottomSheetDialogFragment
import app.ui.binding.ProfileBinding
import com.tellania.app.R
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import quaremex.NotifyData
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.Logger2
import app.util.distinctLiveData
import app.tellania.albamonz.AlarmSettingTypeToken
import app.tellania.albamonz.AlarmSettingViewModel

class AlarmFragment : BaseBindingBottomSheetDialogFragment() {
    val viewModelLazy: AlarmSettingViewModel by viewModel()
    override fun getLayoutResId(): Int = R.layout.fragment_albamonz_alarm
    override fun getViewModel(): AlarmSettingViewModel = viewModelLazy
    /**
     * Receives the saved setting after alarmSettingResult emits; when it is null the sheet still
     * dismisses.
     */
    var listener: OnSettingChangeListener? = null

    interface OnSettingChangeListener {
        fun onSettingChanged(setting: NotifyData)
    }

    /**
     * Arguments must carry the JSON written by newInstance under "param"; a missing string or a
     * null parse falls back to an empty NotifyData. The checks use == false, so a null alarm or
     * alarmOff leaves the parsed values untouched.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        arguments?.let { bundle ->
            with(viewModelLazy) {
                alarmSetting = Gson().fromJson<NotifyData>(bundle.getString("param"), AlarmSettingTypeToken().type)
                    ?: NotifyData()
                if (alarmSetting.alarm == false) {
                    resetAlarmSettings()
                }
                // With the alarm-off window disabled, its times are reset to the defaults, so
                // turning it on later starts from them.
                if (alarmSetting.alarmOff == false) {
                    alarmSetting.alarmOffStartTime = defaultStartTime
                    alarmSetting.alarmOffEndTime = defaultEndTime
                }

                Logger2.printDebug("jobmateZNotify :: $alarmSetting")

                updateUiState()
            }
        }
        // Each emission passes the current alarmSetting, not the emitted value, to the listener
        // and then closes the sheet.
        viewModelLazy.alarmSettingResult.distinctLiveData().observe(this) {
            listener?.onSettingChanged(viewModelLazy.alarmSetting)
            dismiss()
        }
    }

    /**
     * Routes clicks by view id. Only the layout6 branch and the turn-off path of layout5 call
     * notifyAlarmSettings; the other branches change local state or open a picker.
     */
    override fun onViewClicked(v: View) {
        when (v.id) {
            (binding as ProfileBinding).layout6.id -> {
                with(viewModelLazy) {
                    val eventListAlarmOffStartTime: String
                    val eventListAlarmOffEndTime: String
                    val eventListAlarmOff: String
                    // Missing times are formatted as 0. When the window is off, the start and end
                    // labels stay empty and are never sent.
                    if (alarmSetting.alarmOff == true) {
                        val startTimeValue = String.format(
                            getStringById(R.string.time),
                            alarmSetting.alarmOffStartTime ?: 0
                        )
                        eventListAlarmOffStartTime = "방해금지시작_$startTimeValue"

                        val endTimeValue = String.format(
                            getStringById(R.string.time),
                            alarmSetting.alarmOffEndTime ?: 0
                        )
                        eventListAlarmOffEndTime = "방해금지종료_$endTimeValue"

                        eventListAlarmOff = "ON_방해금지Y"
                    } else {
                        eventListAlarmOff = "ON_방해금지N"
                        eventListAlarmOffStartTime = ""
                        eventListAlarmOffEndTime = ""
                    }

                    Logger2.printDebug("eventLabelAlarmOff :: $eventListAlarmOff")
                    // The on/off label is always sent, and the start and end labels follow only
                    // when the window is on, so a save sends either one or three events.
                    AnalyticsUtil.sendClickEvent(
                        requireContext(),
                        "잡메이트제트_지도_MO",
                        "알림설정",
                        eventListAlarmOff
                    )

                    if (alarmSetting.alarmOff == true) {
                        Logger2.printDebug("eventLabelAlarmOffStartTime :: $eventListAlarmOffStartTime")
                        AnalyticsUtil.sendClickEvent(
                            requireContext(),
                            "잡메이트제트_지도_MO",
                            "알림설정",
                            eventListAlarmOffStartTime
                        )

                        Logger2.printDebug("eventLabelAlarmOffEndTime :: $eventListAlarmOffEndTime")
                        AnalyticsUtil.sendClickEvent(
                            requireContext(),
                            "잡메이트제트_지도_MO",
                            "알림설정",
                            eventListAlarmOffEndTime
                        )
                    }

                    notifyAlarmSettings()
                }
            }
            (binding as ProfileBinding).layout5.id -> {
                with(viewModelLazy) {
                    // Turning off resets the setting and saves it at once. Turning on only fills
                    // in the defaults (window on, default start and end) and refreshes the UI,
                    // leaving the save to a later click.
                    if (isAlarmOn.value == true) {
                        AnalyticsUtil.sendClickEvent(
                            requireContext(),
                            "잡메이트제트_지도_MO",
                            "알림설정",
                            "OFF"
                        )

                        resetAlarmSettings()
                        notifyAlarmSettings()
                    } else {
                        alarmSetting.alarm = true
                        alarmSetting.alarmOff = true
                        alarmSetting.alarmOffStartTime = defaultStartTime
                        alarmSetting.alarmOffEndTime = defaultEndTime

                        updateUiState()
                    }
                }
            }
            (binding as ProfileBinding).layout4.id -> {
                with(viewModelLazy) {
                    // The new window state is the inverse of isNotifyOn, so a null value counts as
                    // off and switches the window on.
                    alarmSetting.alarmOff = isNotifyOn.value != true
                    if (alarmSetting.alarmOff == false) {
                        alarmSetting.alarmOffStartTime = defaultStartTime
                        alarmSetting.alarmOffEndTime = defaultEndTime
                    }

                    updateUiState()
                }
            }
            (binding as ProfileBinding).layout3.id -> {
                // The picker always offers hours 1 to 24. This list goes in the start slot, so the
                // current start time is preselected.
                viewModelLazy.selectedHours.clear()
                (1..24).forEach { hour ->
                    viewModelLazy.selectedHours.add(hour)
                }
                showTimePickerDialog(
                    this,
                    viewModelLazy.selectedHours,
                    null
                )
            }
            (binding as ProfileBinding).layout2.id -> {
                // Same 1 to 24 list, passed in the end slot so the current end time is
                // preselected.
                viewModelLazy.selectedHours.clear()
                (1..24).forEach { hour ->
                    viewModelLazy.selectedHours.add(hour)
                }
                showTimePickerDialog(
                    this,
                    null,
                    viewModelLazy.selectedHours
                )
            }
            (binding as ProfileBinding).imageView2.id, (binding as ProfileBinding).imageView3.id -> {
                with(viewModelLazy) {
                    // Turning the day option on also posts the time option off. Both values are
                    // read before postValue delivers, so the toggle uses the state at click time,
                    // and a null value stays null.
                    if (isDayEnabled.value == false) {
                        isTimeEnabled.postValue(false)
                    }

                    isDayEnabled.postValue(isDayEnabled.value?.not())
                }
            }
            (binding as ProfileBinding).imageView4.id, (binding as ProfileBinding).imageView1.id -> {
                with (viewModelLazy) {
                    // Mirror of the day toggle: turning time on also posts day off.
                    if (isTimeEnabled.value ==  false) {
                        isDayEnabled.postValue(false)
                    }

                    isTimeEnabled.postValue(isTimeEnabled.value?.not())
                }
            }
        }
    }

    companion object {
        val TAG: String = AlarmFragment::class.java.simpleName

        /**
         * Serializes the setting with Gson under "param", the key that initView reads back.
         */
        fun newInstance(tellaniaZNotify: NotifyData): AlarmFragment {
            val args = Bundle().apply {
                val param = Gson().toJson(tellaniaZNotify)
                putString("param", param)
            }
            val fragment =
                AlarmFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Only one list is expected, and a non-empty start list wins over the end list. Null or
         * empty lists leave no items and give selectedIndex 0.
         */
        private fun showTimePickerDialog(
            fragment: AlarmFragment,
            startListData: ArrayList<Int>?,
            endListData: ArrayList<Int>?
        ) {
            val startList = startListData?.takeIf { it.isNotEmpty() }
            val endList = endListData?.takeIf { it.isNotEmpty() }

            val betweenDefaultSelectedList = ArrayList<Int>()
            val selectedIndex: Int

            when {
                startList != null -> {
                    betweenDefaultSelectedList.addAll(startList)
                    // Falls back to the view model's default when the setting has no start time;
                    // the end branch does the same with the end time.
                    selectedIndex =
                        fragment.viewModelLazy.alarmSetting.alarmOffStartTime
                            ?: fragment.viewModelLazy.defaultStartTime
                }
                endList != null -> {
                    betweenDefaultSelectedList.addAll(endList)
                    selectedIndex =
                        fragment.viewModelLazy.alarmSetting.alarmOffEndTime
                            ?: fragment.viewModelLazy.defaultEndTime
                }
                else -> {
                    selectedIndex = 0
                }
            }

            // No dialog is shown when the fragment has no activity.
            fragment.activity?.let { activity ->
                val alertDialogRef: Ref.ObjectRef<AlertDialog?> = Ref.ObjectRef()
                // PickerState receives the raw start and end arguments, not the filtered copies.
                val state = PickerState(
                    startListData,
                    fragment, betweenDefaultSelectedList, activity, alertDialogRef, endListData
                )
                // Hours 1 to 24 sit at indexes 0 to 23, so the adapter gets selectedIndex - 1: a
                // start time of 22 gives index 21, and the else branch passes -1.
                val adapter =
                    AlarmOffTimePopupAdapter(
                        activity,
                        betweenDefaultSelectedList,
                        selectedIndex - 1,
                        state
                    )
                // The dialog itself checks no item (-1), and a click on any row dismisses it.
                alertDialogRef.element = AlertDialog.Builder(activity)
                    .setSingleChoiceItems(adapter, -1) { di, _ -> di.dismiss() }
                    .create()
                alertDialogRef.element?.show()
            }
        }
    }
}
