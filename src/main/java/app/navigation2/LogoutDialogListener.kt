/*
 * Dialog button handler that closes the dialog and finishes the given activity before calling
 * DeviceInfo.exitApp. An exception from exitApp is only printed, so it never leaves the click
 * handler.
 */
package app.navigation2

import android.content.DialogInterface
import app.ui.base.BaseWebActivity
import app.util.DeviceInfo

// Dismisses the dialog, finishes the activity and exits the app
class LogoutDialogListener(
    private val activity: BaseWebActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.run {
            finish()
            try {
                DeviceInfo.exitApp(activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
