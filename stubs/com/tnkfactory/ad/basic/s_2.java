// Stand-in for an internal step of the TNK offerwall SDK's UI under its short name (not in the tree
// and not served here): a() is a log line of the SDK's; none in this stand-in.
package com.tnkfactory.ad.basic;

public final class s_2 {
    private s_2() {
    }

    public static Object a() {
        return null;
    }
}
