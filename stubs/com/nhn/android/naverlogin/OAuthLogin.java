package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

import com.nhn.android.naverlogin.data.OAuthErrorCode;

/**
 * Stand-in for the Naver login SDK (not served). There is no Naver login service here: a login
 * attempt fails at once with NO_SERVICE, so there is never an access token, and a profile request
 * answers nothing.
 */
public class OAuthLogin {
    private static final OAuthLogin sInstance = new OAuthLogin();
    private OAuthErrorCode mLastError = OAuthErrorCode.NONE;
    private String mLastErrorDesc = "";

    public static OAuthLogin getInstance() {
        return sInstance;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
        mLastError = OAuthErrorCode.NONE;
        mLastErrorDesc = "";
    }

    public void startOauthLoginActivity(Activity activity, OAuthLoginHandler handler) {
        mLastError = OAuthErrorCode.NO_SERVICE;
        mLastErrorDesc = "Naver login is not available here";
        // The handler runs on the caller's thread before this method returns; the SDK calls it
        // later, once its login activity ends.
        handler.run(false);
    }

    public String getAccessToken(Context context) {
        return null;
    }

    /** A signed request to a Naver API; without a token there is no answer. */
    public String requestApi(Context context, String accessToken, String url) {
        return null;
    }

    public OAuthErrorCode getLastErrorCode(Context context) {
        return mLastError;
    }

    public String getLastErrorDesc(Context context) {
        return mLastErrorDesc;
    }

    public void logout(Context context) {
        mLastError = OAuthErrorCode.NONE;
    }
}
