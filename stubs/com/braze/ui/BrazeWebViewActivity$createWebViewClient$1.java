// Stand-in for the Braze SDK's BrazeWebViewActivity$createWebViewClient$1 (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui;

public class BrazeWebViewActivity$createWebViewClient$1 {
    public static Object a(String p0) { return null; }
    public static Object b() { return null; }
}
