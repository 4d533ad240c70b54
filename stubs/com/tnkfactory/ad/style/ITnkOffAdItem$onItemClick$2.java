// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): a callback class of
// ITnkOffAdItem.onItemClick under its compiled name; a() is a log line of the SDK's; none in this
// stand-in.
package com.tnkfactory.ad.style;

public final class ITnkOffAdItem$onItemClick$2 {
    private ITnkOffAdItem$onItemClick$2() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }
}
