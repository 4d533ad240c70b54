// Stand-in for the Braze SDK's BrazeActionParser (not served): g gives the parser's log line for an
// action URI; none in this stand-in (no Braze actions arrive here).
package com.braze.ui.actions.brazeactions;

import android.net.Uri;

public final class BrazeActionParser {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object d(String p0) { return null; }
    public static Object e() { return null; }
    private BrazeActionParser() {
    }

    public static Object g(Uri uri) {
        return null;
    }
}
