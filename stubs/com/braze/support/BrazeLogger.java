// Stand-in for the Braze SDK's BrazeLogger (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.support;

public class BrazeLogger {
    public static Object c(String p0) { return null; }
    public static Object d() { return null; }
}
