// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): a row of the
// "join several at once" list. a() and a(item) are log lines and a(root, item, view) the row's tap
// inside the SDK's UI, which does not run here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic;

import android.view.View;

public class TnkAdMultiJoinListItem2 {
    public static Object a() {
        return null;
    }

    public static Object a(TnkAdMultiJoinListItem2 item) {
        return null;
    }

    public static void a(View root, TnkAdMultiJoinListItem2 item, View clicked) {
    }
}
