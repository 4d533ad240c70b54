// Stand-in for an internal of the Braze SDK (not served) (com.braze.support.BrazeImageUtils): l gives a log line of the SDK's about an image view that a merged lambda of the app (ImageOrJsSupplier kind 1) asks for; none in this stand-in.
package com.braze.support;

import android.widget.ImageView;

public final class BrazeImageUtils {
    private BrazeImageUtils() {
    }

    public static Object l(ImageView view) {
        return null;
    }
}
