/*
 * Maps a Boolean stream to the activity's progress dialog. true shows it, and false stops the
 * attached animation and dismisses the dialog, but only while it is showing.
 */
package login.oauth

import android.app.Activity
import androidx.lifecycle.Observer
import com.navercorp.nid.oauth.NidOAuthBridgeActivity

class ProgressObserver(val activity: NidOAuthBridgeActivity) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        val progressHolder = activity.a0
        if (it) {
            progressHolder.value.show()
            return
        }
        val holder = progressHolder.value
        val dialog = holder.dialog
        // A context that is not an Activity gives null here, and dismissal is then still allowed.
        val hostActivity = holder.context as? Activity
        // Only dismiss while the hosting activity is still alive and the dialog is shown.
        if ((hostActivity == null || !hostActivity.isFinishing) && dialog.isShowing) {
            // The animation is halted before the dialog closes.
            val animationView = holder.animationView
            if (animationView != null) {
                animationView.i0 = false
                animationView.e0.i()
            }
            dialog.dismiss()
        }
    }
}
