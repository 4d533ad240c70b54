/*
 * Handles a tap on one row of the alarm-off time popup by writing the tapped time into the alarm
 * setting as either the off-period start or end, then refreshing the view model's UI state and
 * closing the dialog. The adapter and its PickerState supply the dialog reference, the activity,
 * the value list and the fragment. Which field is written depends on which PickerState list is
 * non-empty: middleListData is checked first, then initialSelectedList. Picking the time already
 * stored shows an error toast and leaves the dialog open.
 */
package app.adapter

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.util.Logger2
import com.tellania.app.R
import app.util.ToastMaker

class AlarmOffTimeItemClickListener(val position: Int, val adapter: AlarmOffTimePopupAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        Logger2.printDebug("click position :: $position")

        val adapter = adapter

        if (null != adapter.holder) {
            // The adapter's holder is reassigned on every getView call, so this marks the radio
            // button of the row that was bound last.
            adapter.holder!!.radioButton?.isChecked = true
        }

        val dialogRef = adapter.onItemClickListener.alertDialogRef
        val activity = adapter.onItemClickListener.activity
        val secondaryList = adapter.onItemClickListener.betweenDefaultSelectedList
        val alarmFragment = adapter.onItemClickListener.alarmFragment

        Logger2.printDebug("onItemClick :: $position")

        if (!adapter.onItemClickListener.middleListData.isNullOrEmpty()) {
            // The time is read from betweenDefaultSelectedList at the row's position, not from the
            // adapter's items. An element that is not an Int fails the cast with a
            // ClassCastException.
            val pos = secondaryList[position]
            val primaryTimeValue = pos as Int
            // If the tapped value equals the current start time, the else branch shows a toast and
            // nothing is written.
            if (primaryTimeValue != alarmFragment.viewModelLazy.alarmSetting.alarmOffStartTime) {
                val alarmSetting = alarmFragment.viewModelLazy.alarmSetting
                alarmSetting.alarmOffStartTime = primaryTimeValue
                alarmFragment.viewModelLazy.updateUiState()
                // The dialog reference may still be empty, so dismissal happens only when an
                // AlertDialog has been stored in it.
                if (dialogRef.element != null) {
                    (dialogRef.element as AlertDialog).dismiss()
                }
            } else {
                val message = alarmFragment.getString(R.string.error_alarm_off_same_time)
                ToastMaker.show(activity, message)
            }
        } else if (!adapter.onItemClickListener.initialSelectedList.isNullOrEmpty()) {
            val pos_ = secondaryList[position]
            val fallbackTimeValue = pos_ as Int
            if (fallbackTimeValue != alarmFragment.viewModelLazy.alarmSetting.alarmOffEndTime) {
                val alarmSetting = alarmFragment.viewModelLazy.alarmSetting
                alarmSetting.alarmOffEndTime = fallbackTimeValue
                alarmFragment.viewModelLazy.updateUiState()
                if (dialogRef.element != null) {
                    (dialogRef.element as AlertDialog).dismiss()
                }
            } else {
                val message = alarmFragment.getString(R.string.error_alarm_off_same_time)
                ToastMaker.show(activity, message)
            }
        }
    }
}
