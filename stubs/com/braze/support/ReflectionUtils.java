// Stand-in for the Braze SDK's ReflectionUtils (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.support;

public class ReflectionUtils {
    public static Object a() { return null; }
}
