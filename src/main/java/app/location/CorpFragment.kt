/*
 * Forwards a cancelled last-location task to the finder's result listener.
 */
package app.location

import app.ui.base.BaseWebActivity
import com.google.android.gms.tasks.OnCanceledListener

/**
 * A cancelled last-location task cancels the caller's request.
 */
class CorpFragment(val activity: BaseWebActivity, val locationFinder: LocationFinder) : OnCanceledListener {
    override fun onCanceled() {
        // Nothing is reported when the activity is gone or the finder has no listener.
        if (activity.isActivityAlive && locationFinder.resultListener != null) {
            locationFinder.resultListener!!.onCancel()
        }
    }
}
