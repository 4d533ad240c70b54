// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): an action row of an
// ad's detail page. a and b are internal steps of the SDK's UI (log lines), which does not run here
// (no offerwall is opened), so they give nothing.
package com.tnkfactory.ad.basic;

public class AdDetailActionItem {
    public static Object a(AdDetailActionItem item) {
        return null;
    }

    public static Object b(AdDetailActionItem item) {
        return null;
    }
}
