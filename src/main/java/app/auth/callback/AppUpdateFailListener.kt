/*
 * Handles a click on an update dialog button: dismisses the dialog, shows the app_update_false
 * message as a toast, then asks DeviceInfo to close the app, printing any exception that step
 * throws.
 */
package app.auth.callback

import android.content.DialogInterface
import app.util.ToastMaker
import app.util.DeviceInfo
import com.tellania.app.R
import com.tellania.app.ui.splash.ActSplash

class AppUpdateFailListener(val splash: ActSplash) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        ToastMaker.make(splash.activityContext, splash.activityContext.getString(R.string.app_update_false))
            .show()
        try {
            // Any exception from the exit call is printed rather than rethrown, so the click
            // handler itself never crashes here.
            DeviceInfo.exitApp(splash.activityContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
