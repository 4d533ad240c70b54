// Stand-in for the Braze SDK's in-app message web view client (not served): only the log line's text
// for a link the page opens, which a merged lambda of the app asks for.
package com.braze.ui;

import android.net.Uri;

public class BrazeWebViewClient {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object a() { return null; }
    public static Object d() { return null; }
    public static Object e(String p0) { return null; }
    public static String b(Uri uri) {
        return "Opening link from in-app message: " + uri;
    }

    /** another log line of the client's that a merged lambda of the app asks for; none here */
    public static Object g(Uri uri) {
        return null;
    }

    /** A log line of the SDK's about its client (ValueOrThrowSupplier kind 1); none in this stand-in. */
    public static Object f(BrazeWebViewClient client) {
        return null;
    }
}
