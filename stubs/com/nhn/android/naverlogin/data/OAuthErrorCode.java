package com.nhn.android.naverlogin.data;

/** Stand-in for the Naver login SDK's error codes (not served): the code string of each. */
public enum OAuthErrorCode {
    NONE(""),
    CLIENT_USER_CANCEL("user_cancel"),
    NO_SERVICE("no_naver_login_service");

    private final String mCode;

    OAuthErrorCode(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }
}
