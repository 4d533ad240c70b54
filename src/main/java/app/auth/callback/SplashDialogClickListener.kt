/*
 * Dismisses the dialog, then exits the app. Errors from exitApp are printed, and a failure in the
 * outer block finishes the activity context instead.
 */
package app.auth.callback

import android.content.DialogInterface
import com.tellania.app.ui.splash.ActSplash
import app.util.DeviceInfo

class SplashDialogClickListener(@JvmField val activity: ActSplash) :
    DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    try {
      val host = activity.getActivityContext()
      try {
        DeviceInfo.exitApp(host)
      } catch (e: Exception) {
        e.printStackTrace()
      }
    } catch (e: Exception) {
      activity.getActivityContext().finish()
    }
  }
}
