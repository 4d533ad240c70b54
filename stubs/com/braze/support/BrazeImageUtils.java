// Stand-in for an internal of the Braze SDK (not served) (com.braze.support.BrazeImageUtils): l gives a log line of the SDK's about an image view that a merged lambda of the app (ImageOrJsSupplier kind 1) asks for; none in this stand-in.
package com.braze.support;

import android.widget.ImageView;

public final class BrazeImageUtils {
    public static Object e() { return null; }
    public static Object q(android.widget.ImageView p0) { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object a() { return null; }
    public static Object j(String p0, java.lang.Exception p1) { return null; }
    public static Object n() { return null; }
    public static Object o() { return null; }
    public static Object p(String p0) { return null; }
    private BrazeImageUtils() {
    }

    public static Object l(ImageView view) {
        return null;
    }
}
