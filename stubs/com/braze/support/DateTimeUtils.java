// Stand-in for the Braze SDK's DateTimeUtils (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.support;

public class DateTimeUtils {
    public static Object b(String p0) { return null; }
    public static Object c() { return null; }
}
