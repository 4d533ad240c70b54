// Stand-in for an internal step of the TNK offerwall SDK core under its short name (not in the tree
// and not served here): a(ad, listener, value) goes on with an ad in the SDK's flow, which does not
// run here.
package com.tnkfactory.ad.off;

import com.tnkfactory.ad.off.data.AdListVo;

import kotlin.Unit;

public final class x_2 {
    private x_2() {
    }

    public static Object a(AdListVo ad, AdEventListener listener, Boolean value) {
        return Unit.INSTANCE;
    }
}
