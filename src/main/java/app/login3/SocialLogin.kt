package app.login3

import android.content.Context
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.kakao.sdk.user.UserApiClient
import com.tellania.app.R
import com.tellania.app.ui.login.ActLoginExecution

/**
 * Runs the sign-in of one provider (type KAKAO, FACEBOOK or APPLE) for the login execution screen.
 * The account a provider returns goes to loginExecution.requestSocialLogin, a cancel to
 * onLoginCancel and a failure to onLoginError.
 */
class SocialLogin(val activity: ActLoginExecution, val type: String) {

    companion object {
        /** Google no-credential retries, counted for the whole process. */
        var retryCount = 0
    }

    @JvmField
    var loginExecution: ActLoginExecution? = activity

    val context: Context
        get() = activity

    private val facebookCallbacks = CallbackManager.Factory.create()

    fun login() {
        when (type) {
            "KAKAO" -> UserApiClient.instance.loginWithKakaoAccount(activity, KakaoTokenCallback(this))
            "FACEBOOK" -> {
                LoginManager.getInstance().registerCallback(facebookCallbacks, FacebookLoginCallback(this))
                LoginManager.getInstance().logIn(activity, facebookCallbacks, listOf("public_profile", "email"))
            }
            "APPLE" -> {
                val dialog = AppleLoginDialog()
                dialog.loginCallbackRef = animation2.WeakCallbackHolder(this)
                dialog.show(activity.supportFragmentManager, "AppleLoginDialog")
            }
            else -> fallbackToLogin()
        }
    }

    fun onFailure(message: String?) {
        loginExecution?.onLoginError(type, "0", message ?: context.getString(R.string.error_303))
    }

    /** Back to the login screen with nothing changed. */
    fun fallbackToLogin() {
        loginExecution?.onLoginCancel(type)
    }
}
