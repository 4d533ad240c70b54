package com.igaworks.ssp;

import android.util.Log;

/**
 * Stand-in for the IGAWorks AdPopcorn SSP SDK entry (not served): no ads are loaded here, so
 * releasing the SDK only logs.
 */
public class AdPopcornSSP {
    public static void destroy() {
        Log.i("AdPopcornSSP", "destroy");
    }
}
