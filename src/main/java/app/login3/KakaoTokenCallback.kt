/*
 * Runs after Kakao sign-in. An error or a missing token goes to onFailure, with a null message
 * when only the token is missing. Otherwise it fetches the user profile for KakaoUserCallback.
 */
package app.login3

import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient

internal class KakaoTokenCallback(private val callback: SocialLogin) : (OAuthToken?, Throwable?) -> Unit {
    override fun invoke(oAuthToken: OAuthToken?, error: Throwable?) {
        when {
            error != null || oAuthToken == null -> {
                callback.onFailure(error?.message)
            }
            else -> {
                UserApiClient.instance.me(callback = KakaoUserCallback(oAuthToken, callback))
            }
        }
    }
}
