/*
 * Shows a web popup for the mailing page when a dialog button is tapped, titled from a string
 * resource via the setting screen's context, then closes the dialog.
 */
package alarmsetting.ui

import android.content.DialogInterface
import com.tellania.app.R
import com.tellania.app.ui.setting.ActAppAlarmSetting
import app.navigation2.Navigator

class AlarmNewsClickListener(
    val setting: ActAppAlarmSetting
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        Navigator.openWebPopup(
            activity = setting.getActivityContext(),
            title = setting.getActivityContext().getString(R.string.alarm_sub11_news_title),
            url = "personal/account/mailing"
        )
        // Dismissing after opening the popup means the dialog closes whichever button index was
        // passed.
        dialog.dismiss()
    }
}
