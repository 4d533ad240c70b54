/*
 * Builds the dialog, shows it at once and returns it.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** The dialog package's two-button alert: an optional title, a message and a handler per button. */
object DialogUtil {
    /**
     * Because show runs inside this call, the context must be able to host a window, such as an
     * activity; either button closes the dialog after its listener runs.
     */
    @JvmStatic
    fun showAlertDialog(
        context: Context,
        title: String?,
        message: String,
        positiveName: String,
        negativeName: String,
        onPositive: DialogInterface.OnClickListener,
        onNegative: DialogInterface.OnClickListener
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveName, onPositive)
            .setNegativeButton(negativeName, onNegative)
            .show()
}
