package login.oauth

import android.app.Activity
import androidx.lifecycle.Observer
import com.navercorp.nid.oauth.NidOAuthBridgeActivity
import log.Logger
import state.LoginState

/**
 * Handles a Boolean refresh outcome. Success notifies the global login callback if one is set,
 * returns RESULT_OK and closes the activity. Failure is left to the activity's own method r.
 */
class SuccessObserver(val activity: NidOAuthBridgeActivity) : Observer<Boolean> {

    override fun onChanged(it: Boolean) {
        Logger.debug("NidOAuthBridgeActivity", "isSuccessRefreshToken : $it")
        if (it) {
            activity.o().a0 = false
            LoginState.callback?.onSuccess()
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            // Passing zero for both animations closes the activity with no transition.
            activity.overridePendingTransition(0, 0)
        } else {
            activity.r()
        }
    }
}
