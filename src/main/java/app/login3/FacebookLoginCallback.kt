/*
 * Handles the Facebook SDK login outcome. Success starts an asynchronous Graph me request for id,
 * name and email, whose reply goes to FacebookGraphCallback. A cancel becomes a FACEBOOK cancel,
 * and an SDK error becomes a FACEBOOK error with code 0 and the exception message or error_303.
 */
package app.login3

import android.os.Bundle
import app.util.Logger2
import com.tellania.app.R
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult

class FacebookLoginCallback(private val callback: SocialLogin) : FacebookCallback<LoginResult> {

    override fun onSuccess(loginResult: LoginResult) {
        val graphRequest = GraphRequest.newMeRequest(loginResult.accessToken, FacebookGraphCallback(callback, loginResult))
        val params = Bundle().apply {
            putString("fields", "id, name, email")
        }
        graphRequest.parameters = params
        graphRequest.executeAsync()
    }

    override fun onCancel() {
        callback.loginExecution?.onLoginCancel("FACEBOOK")
    }

    override fun onError(error: FacebookException) {
        Logger2.error("test", "Error: $error")
        callback.loginExecution?.onLoginError(
            "FACEBOOK",
            "0",
            error.message ?: callback.context.getString(R.string.error_303)
        )
    }
}
