package com.google.android.gms.auth;

import android.content.Context;

import java.io.IOException;

/**
 * Stand-in for play-services-auth's token helper (not served): there is no Google account service
 * here to issue an OAuth token, so asking for one fails as without a connection.
 */
public class GoogleAuthUtil {

    /**
     * Always throws here; the real method returns an OAuth token.
     */
    public static String getToken(Context context, String accountName, String scope) throws IOException {
        throw new IOException("no Google account service here");
    }
}
