// Stand-in for an internal of the AppLovin SDK under its short name (not served): the type and the
// step a merged lambda of the app runs on it; no AppLovin ad is shown here, so it does nothing.
package com.applovin.impl.mediation;

public class h_2 {
    public static void k(h_2 target) {
    }
}
