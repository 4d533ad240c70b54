// Stand-in for an internal step of the TNK offerwall SDK core under its short name (not in the tree
// and not served here): a(ad, handler, listener, items) hands a loaded list to the SDK's ad flow,
// which does not run here; a(ad, listener, handler, error) reports a failed retry to the listener.
package com.tnkfactory.ad.off;

import com.tnkfactory.ad.off.data.AdListVo;

import java.util.ArrayList;

import kotlin.Unit;

public final class k_2 {
    private k_2() {
    }

    public static Object a(AdListVo ad, AdEventHandler handler, AdEventListener listener, ArrayList items) {
        return Unit.INSTANCE;
    }

    /** A failed retry of one ad: the listener hears the error. */
    public static Object a(AdListVo ad, AdEventListener listener, AdEventHandler handler, com.tnkfactory.ad.TnkError error) {
        listener.onError(error);
        return Unit.INSTANCE;
    }
}
