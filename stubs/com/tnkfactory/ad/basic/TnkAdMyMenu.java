// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the offerwall's "my"
// menu. Its a steps (log lines, its first draw, a page it opens) belong to the SDK's UI, which does
// not run here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic;

import android.content.Context;
import android.net.Uri;

public class TnkAdMyMenu {
    public static Object a() {
        return null;
    }

    public static Object a(Context context) {
        return null;
    }

    public static void a(TnkAdMyMenu menu) {
    }

    public static void a(TnkAdMyMenu menu, Uri uri) {
    }

    public static void a(TnkAdMyMenu menu, String message) {
    }
}
