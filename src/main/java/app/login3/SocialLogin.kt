/*
 * Starts one provider's sign-in for the login execution screen and routes every outcome back to
 * it. login picks the SDK by type and passes this object to that provider's callback class, which
 * reports through loginExecution. onFailure and fallbackToLogin are the two report paths shown
 * here, and an unknown type is treated as a cancel.
 */
package app.login3

import android.content.Context
import android.os.Bundle
import android.util.Base64
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCustomCredentialOption
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.launch
import login.oauth.NaverLoginClient
import org.json.JSONObject
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.kakao.sdk.user.UserApiClient
import com.tellania.app.R
import com.tellania.app.ui.login.ActLoginExecution

/**
 * Runs the sign-in of one provider (type KAKAO, FACEBOOK, APPLE, GOOGLE or NAVER) for the login
 * execution screen.
 * The account a provider returns goes to loginExecution.requestSocialLogin, a cancel to
 * onLoginCancel and a failure to onLoginError.
 */
class SocialLogin(val activity: ActLoginExecution, val type: String) {

    /**
     * Kept in the companion, so every SocialLogin object shares one count.
     */
    companion object {
        /** Google no-credential retries, counted for the whole process. */
        var retryCount = 0
    }

    /**
     * Reports go through this reference rather than through activity; once it is null, onFailure
     * and fallbackToLogin report nothing.
     */
    @JvmField
    var loginExecution: ActLoginExecution? = activity

    val context: Context
        get() = activity

    /**
     * Each sign-in object has its own callback manager, and the Facebook callback is registered on
     * it before logIn starts.
     */
    private val facebookCallbacks = CallbackManager.Factory.create()

    /** The device's credential manager, which gives the Google account and clears its state after. */
    val credentialStateClearer: CredentialManager? = CredentialManager.create(activity)

    /** The request for a Google ID token credential. */
    val credentialRequest: GetCredentialRequest? = GetCredentialRequest(
        listOf(GetCustomCredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle(), Bundle(), false))
    )

    /** The Google account id (the token's "sub") from an ID token's payload, or null if it has none. */
    fun parseGoogleIdToken(idToken: String): String? = try {
        // An ID token has three dot-separated parts and the payload is the second. A token with no
        // dot throws here, and the catch returns null.
        val payload = idToken.split(".")[1]
        // The payload is base64url without padding. A missing or empty sub gives null, so callers
        // never get an empty id.
        JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))).optString("sub").ifEmpty { null }
    } catch (e: Exception) {
        null
    }

    fun login() {
        // GOOGLE runs googleLogin in the activity's lifecycleScope, so the coroutine is cancelled
        // when the activity is destroyed.
        when (type) {
            "KAKAO" -> UserApiClient.instance.loginWithKakaoAccount(activity, KakaoTokenCallback(this))
            "FACEBOOK" -> {
                LoginManager.getInstance().registerCallback(facebookCallbacks, FacebookLoginCallback(this))
                // Only public_profile and email are asked for.
                LoginManager.getInstance().logIn(activity, facebookCallbacks, listOf("public_profile", "email"))
            }
            "APPLE" -> {
                val dialog = AppleLoginDialog()
                dialog.loginCallbackRef = animation2.WeakCallbackHolder(this)
                dialog.show(activity.supportFragmentManager, "AppleLoginDialog")
            }
            "GOOGLE" -> activity.lifecycleScope.launch { googleLogin() }
            "NAVER" -> NaverLoginClient().login(activity, NaverLoginCallback(this))
            else -> fallbackToLogin()
        }
    }

    fun onFailure(message: String?) {
        // Errors always carry code "0", and a null message falls back to the error_303 string.
        loginExecution?.onLoginError(type, "0", message ?: context.getString(R.string.error_303))
    }

    /** Back to the login screen with nothing changed. */
    fun fallbackToLogin() {
        loginExecution?.onLoginCancel(type)
    }
}
