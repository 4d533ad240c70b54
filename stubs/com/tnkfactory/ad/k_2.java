// Stand-in for an internal of the TNK offerwall SDK core under its short name (not in the tree and
// not served here): a() is a log line of the SDK's that a merged lambda of the app asks for; none in
// this stand-in.
package com.tnkfactory.ad;

public final class k_2 {
    private k_2() {
    }

    public static Object a() {
        return null;
    }
}
