// Stand-in for an internal step of the TNK offerwall SDK core under its short name (not in the tree
// and not served here): a(listener, error) reports an ad action's error to the listener.
package com.tnkfactory.ad.off;

import com.tnkfactory.ad.TnkError;

import kotlin.Unit;

public final class n_2 {
    private n_2() {
    }

    public static Object a(AdEventListener listener, TnkError error) {
        listener.onError(error);
        return Unit.INSTANCE;
    }
}
