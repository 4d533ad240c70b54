package com.kakao.auth;

import com.kakao.util.exception.KakaoException;

/** Stand-in for the old Kakao SDK (v1, not served): told when a session opens or fails to. */
public interface ISessionCallback {
    void onSessionOpened();

    void onSessionOpenFailed(KakaoException exception);
}
