// Stand-in for the Naver login SDK's client (not served here). There is no Naver login service: a
// login fails at once with NO_SERVICE (its code and text kept where the SDK keeps the last error),
// so there is never a profile to request.
package login.oauth

import android.app.Activity
import app.secure.prefs.SecurePrefs

class NaverLoginClient {
    fun login(activity: Activity, callback: LoginResultCallback) {
        val message = "Naver login is not available here"
        SecurePrefs.prefs.putString("LAST_ERROR_CODE", NaverError.NO_SERVICE.code)
        SecurePrefs.prefs.putString("LAST_ERROR_DESC", message)
        callback.onFailure(message)
    }

    /** The member's profile after a login; never reached, as no login succeeds. */
    fun requestProfile(handler: Any) {
    }
}
