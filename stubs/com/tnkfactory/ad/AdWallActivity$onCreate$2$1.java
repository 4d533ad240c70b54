// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): a callback class
// of AdWallActivity.onCreate under its compiled name. a/b are internal steps of the SDK's UI, which
// does not run here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad;

import kotlin.Unit;

public final class AdWallActivity$onCreate$2$1 {
    private AdWallActivity$onCreate$2$1() {
    }

    public static Unit a(AdWallActivity activity) {
        return Unit.INSTANCE;
    }

    public static Unit b(AdWallActivity activity) {
        return Unit.INSTANCE;
    }
}
