// Stand-in for an ad class of the AppLovin SDK under its short name (the SDK is not served here).
// H is an internal step of the SDK, which does not run here (no AppLovin ad is loaded), so it hands
// back the ad unchanged.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.h5_2;

public class b_2 {
    public static Object H(b_2 ad, h5_2 value) {
        return ad;
    }
}
