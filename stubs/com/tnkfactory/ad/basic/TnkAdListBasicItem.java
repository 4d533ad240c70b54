// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the basic ad row.
// a(item, view) is its tap inside the SDK's UI, which does not run here (no offerwall is opened), so
// it does nothing.
package com.tnkfactory.ad.basic;

import android.view.View;

public class TnkAdListBasicItem {
    public static void a(TnkAdListBasicItem item, View clicked) {
    }
}
