/*
 * Turns Naver login results into calls on the SocialLogin's loginExecution. A success asks
 * NaverLoginClient for the profile and passes a NaverErrorHandler for its failures; an error or
 * failure goes straight to NaverErrorHandler.reportFailure. The handler builds its report from the
 * last error code and description stored in SecurePrefs.
 */
package app.login3

import com.tellania.app.R
import login.oauth.LoginResultCallback
import login.oauth.NaverError
import login.oauth.NaverLoginClient
import app.secure.prefs.SecurePrefs

class NaverLoginCallback(
    val login: SocialLogin,
) : LoginResultCallback {

    override fun onError(errorCode: Int, message: String) {
        onFailure(message)
    }

    override fun onFailure(message: String) {
        val naverErrorHandler = NaverErrorHandler(login)
        naverErrorHandler.reportFailure(exceptionMessage = message)
    }

    override fun onSuccess() {
        try {
            // When the activity is no longer alive, nothing is requested and no callback is made.
            if (login.activity.isActivityAlive()) {
                val naverLoginClient = NaverLoginClient()
                naverLoginClient.requestProfile(NaverErrorHandler(login))
            }
        } catch (e: Exception) {
            // Any exception while starting the profile request is reported as error_303 with code
            // "0".
            login.loginExecution?.onLoginError("NAVER", "0", login.activity.getString(R.string.error_303))
        }
    }

    class NaverErrorHandler(val login: SocialLogin) {

        fun reportError(errorCode: Int, message: String) {
            reportFailure(exceptionMessage = message)
        }

        fun reportFailure(exceptionMessage: String) {
            // A dead activity gets no callback at all.
            if (!login.activity.isActivityAlive()) {
                return
            }

            val lastErrorCode = SecurePrefs.prefs.getString("LAST_ERROR_CODE") ?: ""
            // Example: a stored value matching some NaverError's code or name selects that entry;
            // an unmatched non-empty value becomes ERROR_NO_CATAGORIZED, and an empty or missing
            // value becomes NONE.
            val errorCode = if (lastErrorCode.isNotEmpty()) {
                NaverError.values().firstOrNull { lastErrorCode == it.code || lastErrorCode == it.name }
                    ?: NaverError.ERROR_NO_CATAGORIZED
            } else {
                NaverError.NONE
            }
            val errorMessage = SecurePrefs.prefs.getString("LAST_ERROR_DESC") ?: ""
            when (errorCode) {
                // Only a user cancel is reported as a cancellation; every other entry, NONE
                // included, is reported as an error with its code and the stored description,
                // which is empty when absent.
                NaverError.CLIENT_USER_CANCEL -> {
                    login.loginExecution?.onLoginCancel("NAVER")
                }
                else -> {
                    login.loginExecution?.onLoginError("NAVER", errorCode.code, errorMessage)
                }
            }
        }
    }
}
