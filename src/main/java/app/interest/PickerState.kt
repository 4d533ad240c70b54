/*
 * Plain holder filled by showTimePickerDialog: middleListData is the start list argument,
 * initialSelectedList is the end list, and alertDialogRef holds the dialog once it is created.
 */
package app.interest

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

class PickerState(
    val middleListData: ArrayList<Int>?,
    val alarmFragment: AlarmFragment,
    val betweenDefaultSelectedList: ArrayList<Int>,
    val activity: FragmentActivity,
    val alertDialogRef: Ref.ObjectRef<AlertDialog?>,
    val initialSelectedList: ArrayList<Int>?
)
