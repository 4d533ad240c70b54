package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.User

/**
 * Stand-in for the Kakao SDK's user client (com.kakao.sdk:v2-user is not served). There is no
 * Kakao account to sign in with here, so every sign-in and profile request reports that it was
 * not done.
 */
class UserApiClient private constructor() {

    companion object {
        @JvmStatic
        val instance = UserApiClient()
    }

    /**
     * Both calls answer before they return, on the caller's thread; the SDK answers later, after
     * its sign-in page or request.
     */
    fun loginWithKakaoAccount(context: Context, callback: (OAuthToken?, Throwable?) -> Unit) {
        callback(null, IllegalStateException("Kakao sign-in is not available"))
    }

    fun me(callback: (User?, Throwable?) -> Unit) {
        callback(null, IllegalStateException("Kakao sign-in is not available"))
    }
}
