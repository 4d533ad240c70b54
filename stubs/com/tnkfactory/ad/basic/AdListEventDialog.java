// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the event dialog of
// the offer list. c(dialog, view) is a tap inside the SDK's UI, which does not run here (no offerwall
// is opened), so it does nothing.
package com.tnkfactory.ad.basic;

import android.view.View;

public class AdListEventDialog {
    public static void c(AdListEventDialog dialog, View clicked) {
    }
}
