// Stand-in for the Braze SDK's f_2 (not served): log lines of the SDK's that merged lambdas of
// the app ask for; none in this stand-in.
package com.braze.managers;

public class f_2 {
    public static Object a(com.braze.managers.d_2 p0) { return null; }
    public static Object b(com.braze.managers.d_2 p0) { return null; }
}
