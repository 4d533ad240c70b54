/*
 * Dismisses the dialog on every press and opens login only for kind 1; which button was pressed is
 * not checked.
 */
package app.codeselect

import android.app.Activity
import android.content.DialogInterface
import app.navigation2.Navigator

/**
 * The positive button of a prompt shown over [activity]; kind 1 is the job map's "scrap is for
 * personal members" prompt, whose OK opens the login screen.
 */
class DialogClickDispatcher(private val activity: Activity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (kind == 1) Navigator.openLogin(activity)
    }
}
