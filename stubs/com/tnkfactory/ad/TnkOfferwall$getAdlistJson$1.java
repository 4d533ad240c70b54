// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): a callback class of
// TnkOfferwall.getAdlistJson under its compiled name; a() is a log line of the SDK's; none in this
// stand-in.
package com.tnkfactory.ad;

public final class TnkOfferwall$getAdlistJson$1 {
    private TnkOfferwall$getAdlistJson$1() {
    }

    public static Object a() {
        return null;
    }
}
