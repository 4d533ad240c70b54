package com.google.android.gms.auth.api.signin;

/** Stand-in for play-services-auth's sign-in status codes (not served), with the SDK's values. */
public final class GoogleSignInStatusCodes {
    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignInStatusCodes() {
    }
}
