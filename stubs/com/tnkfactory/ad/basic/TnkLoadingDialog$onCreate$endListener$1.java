// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the end listener of
// TnkLoadingDialog's animation under its compiled name. a(drawable) restarts the animation in the
// SDK, which does not run here, so it does nothing.
package com.tnkfactory.ad.basic;

import android.graphics.drawable.AnimatedVectorDrawable;

public final class TnkLoadingDialog$onCreate$endListener$1 {
    private TnkLoadingDialog$onCreate$endListener$1() {
    }

    public static void a(AnimatedVectorDrawable drawable) {
    }
}
