package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for play-services-auth's sign-in calls (not served). No Google sign-in screen exists
 * here: its intent names the sign-in action only, and any result read back is a failure.
 */
public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /**
     * Ignores data and always fails with SIGN_IN_FAILED; the library reads the result from data.
     */
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(new Status(GoogleSignInStatusCodes.SIGN_IN_FAILED,
                "Google sign-in is not available here"), null);
    }

    public void signOut(GoogleApiClient client) {
    }
}
