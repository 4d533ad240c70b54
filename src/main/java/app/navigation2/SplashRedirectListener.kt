/*
 * Dialog button handler with two outcomes chosen by mode. Mode 0 dismisses the dialog, finishes
 * the activity and relaunches ActSplash. Any other mode opens login through Navigator and then
 * dismisses the dialog.
 */
package app.navigation2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import app.ui.base.BaseWebActivity
import com.tellania.app.ui.splash.ActSplash

class SplashRedirectListener(
    private val activity: Activity,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                // Mode 0 needs a BaseWebActivity, or the cast throws.
                val activity = activity as BaseWebActivity
                dialog.dismiss()
                activity.finish()
                val intent = Intent(activity, ActSplash::class.java)
                // NEW_TASK with CLEAR_TOP and SINGLE_TOP reuses an existing splash instance and
                // clears the activities above it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.data = null
                activity.startActivity(intent)
            }
            else -> {
                Navigator.openLogin(activity, true, 0)
                dialog.dismiss()
            }
        }
    }
}
