// Stand-in for the TNK offerwall SDK core (com.tnkfactory.ad, not in the tree and not served here):
// the helper that runs an action the offerwall hands it once its ad views are hidden; no ad views
// are shown here, so the action runs at once.
package com.tnkfactory.ad;

import kotlin.jvm.functions.Function0;

public final class TnkAdHideUtil {
    private TnkAdHideUtil() {}

    public static Object a(Function0 action) {
        return action.invoke();
    }
}
