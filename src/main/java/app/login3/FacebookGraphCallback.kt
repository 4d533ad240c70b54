/*
 * Handles the Graph API me response requested by FacebookLoginCallback and turns it into FACEBOOK
 * SocialLoginData for the SocialLogin's loginExecution. A response error, or any exception while
 * building the data, is reported as a FACEBOOK error with code 0. When there is no message,
 * error_303 is used instead.
 */
package app.login3

import member.SocialLoginData
import com.tellania.app.R
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.google.gson.Gson
import org.json.JSONObject

/*페이스북 GraphCallback*/
class FacebookGraphCallback(
        private val callback: SocialLogin,
        private val loginResult: LoginResult
) : GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(jsonObject: JSONObject?, response: GraphResponse?) {
        val error = response?.error
        if (error != null) {
            callback.loginExecution?.onLoginError(
                "FACEBOOK",
                "0",
                error.errorMessage ?: callback.context.getString(R.string.error_303)
            )
            return
        }
        try {
            val gson = Gson()
            // A null jsonObject becomes the text null, Gson returns null, and setting type then
            // throws into the catch. The id and token always come from the access token, not from
            // the response.
            val loginData = gson.fromJson(jsonObject.toString(), SocialLoginData::class.java)
            loginData.type = "FACEBOOK"
            loginData.id = loginResult.accessToken.userId
            loginData.token = loginResult.accessToken.token
            callback.loginExecution?.requestSocialLogin(loginData)
        } catch (e: Exception) {
            callback.loginExecution?.onLoginError(
                "FACEBOOK",
                "0",
                e.message ?: callback.context.getString(R.string.error_303)
            )
        }
    }
}
