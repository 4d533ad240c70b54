package com.kakao.usermgmt;

import com.kakao.auth.Session;
import com.kakao.network.ErrorResult;
import com.kakao.usermgmt.callback.LogoutResponseCallback;
import com.kakao.usermgmt.callback.MeResponseCallback;

/**
 * Stand-in for the old Kakao SDK's user requests (v1, not served): without an open session (there
 * never is one here) the profile request reports the session closed; logout closes the session.
 */
public class UserManagement {

    /**
     * With an open session, no callback is ever called here; the SDK requests the profile and then
     * calls back.
     */
    public static void requestMe(MeResponseCallback callback) {
        if (!Session.getCurrentSession().isOpened()) {
            callback.onSessionClosed(new ErrorResult(-401, "no open Kakao session"));
        }
    }

    public static void requestLogout(LogoutResponseCallback callback) {
        Session.getCurrentSession().close();
        callback.onCompleteLogout();
    }
}
