/*
 * Handles one dialog button for one of two activities, chosen by branch. Branch 0 dismisses the
 * dialog and opens the settings screen. Every other branch records in preferences that the first
 * push-area step has happened, opens alarm setting 13 with a popup type that depends on whether
 * that record already existed, and then dismisses the dialog.
 */
package app.auth.callback

import android.content.DialogInterface
import android.content.SharedPreferences
import app.ui.base.BaseWebActivity
import com.tellania.app.R
import com.tellania.app.ui.setting.ActAppAlarmSetting
import com.tellania.app.ui.splash.ActSplash
import app.navigation2.Navigator
import styleables.PrefsHelper

class PushAreaDialogClick(val target: BaseWebActivity, val branch: Int) :
  DialogInterface.OnClickListener {
  override fun onClick(
    dialog: DialogInterface?,
    which: Int
  ) {
    when (this.branch) {
      0 -> {
        val splash = this.target as ActSplash
        dialog!!.dismiss()
        Navigator.moveToSettings(splash.getActivityContext())
      }
      else -> {
        val setting = this.target as ActAppAlarmSetting
        val prefs: SharedPreferences = PrefsHelper.getPreferences(setting.getActivityContext())
        // The flag is read before it is written, so the first click sees false and later clicks
        // see true.
        val isFirstPushAreaCompleted =
          prefs.getBoolean(
            "IS_FIRST_USER_DONG_PUSH_AREA",
            false
          )
        // The flag is written only once, on the first click, and after that it stays true.
        if (!isFirstPushAreaCompleted) {
          val editor = PrefsHelper.getPreferences(setting.getActivityContext()).edit()
          editor.putBoolean("IS_FIRST_USER_DONG_PUSH_AREA", true)
          editor.apply()
        }
        val context = setting.getActivityContext()
        val title = setting.getActivityContext().getString(R.string.alarm_subtitle_13_title)
        // pushAreaPopupType is 4 when the flag was false before this click and 0 afterwards;
        // noticeTime is fixed at 5.
        Navigator.openAlarmSetting(
          context,
          13,
          title,
          noticeTime = 5,
          isShowAlarmDetailListButton = false,
          showEmptyView = true,
          pushAreaPopupType = if (!isFirstPushAreaCompleted) 4 else 0,
        )
        dialog!!.dismiss()
      }
    }
  }
}
