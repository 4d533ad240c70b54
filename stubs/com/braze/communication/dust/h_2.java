// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.communication.dust;

public class h_2 {
    public static Object a() { return null; }
    public static Object a(com.braze.communication.dust.h_2 p0) { return null; }
    public static Object a(String p0) { return null; }
    public static Object b(com.braze.communication.dust.h_2 p0) { return null; }
    public static Object d(com.braze.communication.dust.h_2 p0) { return null; }
}
