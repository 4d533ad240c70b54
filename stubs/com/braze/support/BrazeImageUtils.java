// Stand-in for the Braze SDK's image helpers (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.support;

public final class BrazeImageUtils {
    public static Object l(android.widget.ImageView view) {
        return null;
    }
}
