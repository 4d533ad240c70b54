// Stand-in for an internal step of the TNK offerwall SDK core under its short name (not in the tree
// and not served here): a(listener, ad, error) reports an ad's error to the listener; a(listener,
// ad, installed) goes on with an ad in the SDK's flow, which does not run here.
package com.tnkfactory.ad.off;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.off.data.AdListVo;

import kotlin.Unit;

public final class e_2 {
    private e_2() {
    }

    public static Object a(AdEventListener listener, AdListVo ad, TnkError error) {
        listener.onError(error);
        return Unit.INSTANCE;
    }

    public static Object a(AdEventListener listener, AdListVo ad, boolean installed) {
        return Unit.INSTANCE;
    }
}
