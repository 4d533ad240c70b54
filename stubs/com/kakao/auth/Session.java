package com.kakao.auth;

import android.app.Activity;
import android.content.Intent;

import com.kakao.util.exception.KakaoException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old Kakao SDK's login session (v1, not served). There is no KakaoTalk or Kakao
 * account service here, so no session ever opens: open() tells the callbacks it failed, there is
 * no saved token to open implicitly, and no access token.
 */
public class Session {
    private static final Session sCurrent = new Session();
    private final List<ISessionCallback> mCallbacks = new ArrayList<>();
    private boolean mOpened;

    public static Session getCurrentSession() {
        return sCurrent;
    }

    public synchronized void addCallback(ISessionCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public synchronized void removeCallback(ISessionCallback callback) {
        mCallbacks.remove(callback);
    }

    /** Opens a session from a saved token; there is none here. */
    public boolean checkAndImplicitOpen() {
        return false;
    }

    /**
     * Never opens a login screen: each callback registered at the time of the call is told at
     * once, on the calling thread, that opening failed.
     */
    public void open(AuthType authType, Activity activity) {
        List<ISessionCallback> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(mCallbacks);
        }
        KakaoException error = new KakaoException(KakaoException.ErrorType.AUTHORIZATION_FAILED,
                "Kakao login (" + authType + ") is not available here");
        for (ISessionCallback callback : callbacks) {
            callback.onSessionOpenFailed(error);
        }
    }

    /** Whether the result was the Kakao login's; no Kakao login activity is started here. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public boolean isOpened() {
        return mOpened;
    }

    public String getAccessToken() {
        // Always null here, as mOpened is never set true.
        return mOpened ? "" : null;
    }

    public void close() {
        mOpened = false;
    }
}
