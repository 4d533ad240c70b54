/*
 * Handles one dialog button for one of two activities, chosen by branch. Branch 0 dismisses the
 * dialog, then tries to open the system screen for this app's background-data restrictions and
 * falls back to startIntro if that fails. Every other branch opens an in-app web page titled from
 * a string resource and then dismisses the dialog.
 */
package app.auth.callback

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.ui.base.BaseWebActivity
import com.tellania.app.R
import com.tellania.app.ui.setting.ActAppAlarmSetting
import com.tellania.app.ui.splash.ActSplash
import app.navigation2.Navigator

class BackgroundDataSettingsClick(val target: BaseWebActivity, val branch: Int) :
  DialogInterface.OnClickListener {
  override fun onClick(
    dialog: DialogInterface?,
    which: Int
  ) {
    when (this.branch) {
      0 -> {
        val splash = this.target as ActSplash
        // The dialog is required to be non-null here; a null one throws before anything else runs.
        dialog!!.dismiss()
        try {
          val intent =
            Intent(
              "android.settings.IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS",
              Uri.parse(
                "package:" +
                  splash.getActivityContext().packageName
              )
            )
          // The result comes back to the activity with request code 1.
          splash.getActivityContext().startActivityForResult(intent, 1)
        } catch (e: Exception) {
          // Any exception, such as no activity handling the action, continues with
          // startIntro, as passing the dialog does.
          splash.startIntro()
        }
      }
      else -> {
        val setting = this.target as ActAppAlarmSetting
        val context = setting.getActivityContext()
        val title = setting.getActivityContext().getString(R.string.alarm_subtitle_12_title)
        // The page path is relative and no callback is passed, so nothing runs when the page
        // closes.
        Navigator.openWebPage(
          context,
          title,
          "jobs/short-term/calendar",
          showTitleBar = true,
          callback = null,
        )
        dialog!!.dismiss()
      }
    }
  }
}
