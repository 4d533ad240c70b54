// Stand-in for the TNK offerwall's repository (the TNK core is not in the tree and not served here):
// a() hands out the one repository of loaded ads (TnkCore's); the app's merged lambdas otherwise
// only ask it for a default value, which this stand-in does not have.
package com.tnkfactory.ad.off;

import com.tnkfactory.ad.rwd.TnkCore;

public class TnkOffRepository {
    public static Object a() {
        return TnkCore.INSTANCE.getOffRepository();
    }

    public static Object a(TnkOffRepository repository) {
        return null;
    }
}
