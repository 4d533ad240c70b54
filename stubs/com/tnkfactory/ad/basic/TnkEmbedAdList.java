// Stand-in for the TNK offerwall SDK's embedded ad list (not in the tree and not served here): a is an
// internal step of its UI, which does not run here (no offerwall is opened), so it does nothing.
package com.tnkfactory.ad.basic;

import kotlin.Unit;

public class TnkEmbedAdList {
    public static Unit a(TnkEmbedAdList list) {
        return Unit.INSTANCE;
    }
}
