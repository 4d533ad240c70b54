// Stand-in for the Braze SDK's BrazeImageSwitcher (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.feed;

public class BrazeImageSwitcher {
    public static Object a() { return null; }
}
