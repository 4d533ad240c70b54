// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the detail view of
// one ad. a/b (log lines) and c/d (button taps) are internal steps of the SDK's UI, which does not
// run here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class AdListDetailView extends FrameLayout {
    public AdListDetailView(Context context) {
        super(context);
    }

    public static Object a(AdListDetailView view) {
        return null;
    }

    public static Object b(AdListDetailView view) {
        return null;
    }

    public static void c(AdListDetailView view, View clicked) {
    }

    public static void d(AdListDetailView view, View clicked) {
    }
}
