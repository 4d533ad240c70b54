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

class AppUpdateExitListener(val splash: ActSplash) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        ToastMaker.make(splash.activityContext, splash.activityContext.getString(R.string.app_update_false))
            .show()
        try {
            // The toast is shown before the exit call, so the message is queued even if exiting
            // throws.
            DeviceInfo.exitApp(splash.activityContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
