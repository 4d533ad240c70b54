// Stand-in for the TNK offerwall SDK's embedded ad list (not in the tree and not served here): its a
// steps are internal steps of its UI, which does not run here (no offerwall is opened), so they do
// nothing.
package com.tnkfactory.ad.basic;

import kotlin.Unit;

public class TnkEmbedAdList {
    public static Unit a(TnkEmbedAdList list) {
        return Unit.INSTANCE;
    }

    public static Unit a(TnkEmbedAdList list, com.tnkfactory.ad.off.data.AdListVo ad) {
        return Unit.INSTANCE;
    }

    public static Unit a(TnkEmbedAdList list, Boolean value) {
        return Unit.INSTANCE;
    }
}
