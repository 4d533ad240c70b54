// Stand-in for the Braze SDK's ValidationUtils (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.support;

public class ValidationUtils {
    public static Object j() { return null; }
    public static Object d() { return null; }
    public static Object g() { return null; }
    public static Object l() { return null; }
}
