// Stand-in for an internal step of the TNK offerwall SDK core under its short name (not in the tree
// and not served here): a() is a log line of the SDK's; none in this stand-in.
package com.tnkfactory.ad.off;

public final class i_2 {
    private i_2() {
    }

    public static Object a() {
        return null;
    }
}
