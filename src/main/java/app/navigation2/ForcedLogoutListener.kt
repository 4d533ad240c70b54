package app.navigation2

import android.content.DialogInterface
import app.ui.base.BaseWebActivity
import app.util.DeviceInfo

// Dismisses the dialog and exits the app without finishing the activity first
class ForcedLogoutListener(
    private val activity: BaseWebActivity
) : DialogInterface.OnClickListener {

    /**
     * The dialog is dismissed before the exit attempt either way. A failure to exit is only
     * logged.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        try {
            DeviceInfo.exitApp(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
