// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): an event ad row.
// a(item, view) is its tap inside the SDK's UI, which does not run here (no offerwall is opened), so
// it does nothing.
package com.tnkfactory.ad.basic.event;

import android.view.View;

public class TnkEventAdItemA {
    public static void a(TnkEventAdItemA item, View clicked) {
    }
}
