// Stand-in for the TNK offerwall SDK's ad detail dialog (not in the tree and not served here): a is an
// internal step of its UI, which does not run here (no offerwall is opened), so it does nothing.
package com.tnkfactory.ad.basic;

import kotlin.Unit;

public class AdListDetailViewDialog {
    public static Unit a(AdListDetailViewDialog dialog) {
        return Unit.INSTANCE;
    }
}
