/*
 * Response callback that ignores the response, optionally shows the logout message dialog,
 * translated when lab translation is on, then logs out through LoginPreferences and calls
 * onComplete.
 */
package app.ui.base

import app.backnav.BackCompatUtils
import app.recent.LoginPreferences
import app.translate.WebViewTranslator
import retrofit2.Response

class LogoutHandler(
    private val showLogoutToast: Boolean,
    private val fragment: BaseWebActivity,
    private val clearSession: Boolean,
    private val onComplete: () -> Unit
) : Function1<Response<*>, Unit> {
    override operator fun invoke(response: Response<*>) {
        if (showLogoutToast) {
            val message = fragment.activityContext.getString(com.tellania.app.R.string.logout_str)
            if (WebViewTranslator.isLabTranslateEnabled()) {
                WebViewTranslator.translateOrCallback(message, { BackCompatUtils.showMessageDialog(it, "text", fragment.activityContext, it) })
            } else {
                BackCompatUtils.showMessageDialog(
                    message,
                    "text",
                    fragment.activityContext,
                    message
                )
            }
        }
        // Logout runs whether or not the message is shown, with clearSession passed through;
        // onComplete is called only after it returns.
        LoginPreferences.logout(fragment.activityContext, clearSession)
        onComplete()
    }
}
