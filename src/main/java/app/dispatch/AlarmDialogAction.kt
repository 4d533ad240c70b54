/*
 * Adapts two callbacks to one one-argument function, chosen by target. Target 0 passes a nullable
 * Boolean and the object in kind to a static helper, and returns what the helper returns. Any
 * other target treats kind as the alarm-setting screen and shows an alert built from that screen's
 * strings.
 */
package app.dispatch

import app.system.model.AlarmSettingData
import alarmsetting.ui.DismissClickListener
import alarmsetting.ui.OpenSettingsClickListener
import androidx.appcompat.app.AlertDialog
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.setting.ActAppAlarmSetting
import com.tnkfactory.ad.basic.TnkCpsSearchDialog

class AlarmDialogAction(private val kind: Any, private val target: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (target) {
            0 -> {
                // A null argument passes through as null, but any non-Boolean value throws
                // ClassCastException.
                val changes = p1 as Boolean?
                TnkCpsSearchDialog.a(kind as TnkCpsSearchDialog, changes)
            }
            else -> {
                val main = kind as ActAppAlarmSetting
                val dialogParam = p1 as AlarmSettingData
                Logger2.debug("ActAppAlarmSetting", "SystemAlarmSetting")
                val message = main.getString(R.string.alarm_system_off)
                val positive = main.getString(R.string.btn_ok)
                val negative = main.getString(R.string.btn_cancel)
                // OK gets a listener that holds the screen, and Cancel gets a dismiss listener.
                val positiveListener = OpenSettingsClickListener(main)
                val negativeListener = DismissClickListener()
                val dialog = AlertDialog.Builder(main)
                dialog.setTitle(null)
                // Because the dialog is not cancelable, the back button and outside taps do not
                // close it, so the user must pick one of the two buttons.
                dialog.setCancelable(false)
                dialog.setMessage(message)
                dialog.setPositiveButton(positive, positiveListener)
                dialog.setNegativeButton(negative, negativeListener)
                dialog.show()
                // After the alert is shown, this branch returns Unit.
                Unit
            }
        }
    }
}
