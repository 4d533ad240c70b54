/*
 * Small helpers: asBackCallback casts its argument to OnBackInvokedCallback, passing null through
 * and throwing ClassCastException for other types, and showMessageDialog shows message as a toast
 * on activity.
 */
package app.backnav

import android.window.OnBackInvokedCallback
import app.ui.base.BaseWebActivity
import app.util.ToastMaker

object BackCompatUtils {
    fun asBackCallback(callback: Any?): OnBackInvokedCallback? {
        return callback as OnBackInvokedCallback?
    }

    fun showMessageDialog(
        role: String,
        html: String,
        activity: BaseWebActivity,
        message: String,
    ) {
        val toast = ToastMaker.make(activity, message)
        toast.show()
    }
}
