// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the ad-event
// listener class of AdListDetailView under its compiled name. a() is an internal step of the SDK's
// UI, which does not run here (no offerwall is opened), so it does nothing.
package com.tnkfactory.ad.basic;

import kotlin.Unit;

public final class AdListDetailView$adEventListener$1 {
    private AdListDetailView$adEventListener$1() {
    }

    public static Unit a() {
        return Unit.INSTANCE;
    }
}
