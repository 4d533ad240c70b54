// Stand-in for an ad class of the AppLovin SDK under its short name (the SDK is not served here).
// H and B are internal steps of the SDK, which does not run here (no AppLovin ad is loaded), so
// they hand back the ad unchanged.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.h5_2;

public class b_2 {
    public static Object H(b_2 ad, h5_2 value) {
        return ad;
    }

    public static Object B(b_2 ad, org.json.JSONArray values) {
        return ad;
    }
}
