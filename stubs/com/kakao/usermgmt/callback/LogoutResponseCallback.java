package com.kakao.usermgmt.callback;

/** Stand-in for the old Kakao SDK's logout callback (v1, not served). */
public abstract class LogoutResponseCallback {
    public abstract void onCompleteLogout();
}
