// Stand-in for the TNK offerwall's repository (the TNK core is not in the tree): the app's merged
// lambdas only ask it for a default value, which this stand-in does not have.
package com.tnkfactory.ad.off;

public class TnkOffRepository {
    public static Object a() {
        return null;
    }

    public static Object a(TnkOffRepository repository) {
        return null;
    }
}
