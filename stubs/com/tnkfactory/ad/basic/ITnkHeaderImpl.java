// Stand-in for the TNK offerwall SDK's list header (not in the tree and not served here): b is an
// internal step of its UI that shows an event, which does not run here (no offerwall is opened), so
// it does nothing.
package com.tnkfactory.ad.basic;

import com.tnkfactory.ad.off.data.EventListVo;

import kotlin.Unit;

public class ITnkHeaderImpl {
    public static Unit b(ITnkHeaderImpl header, EventListVo event) {
        return Unit.INSTANCE;
    }
}
