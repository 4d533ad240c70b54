// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.storage;

public class e0_2 {
    public static Object O() { return null; }
    public static Object a(java.lang.String p0, java.lang.String p1) { return null; }
    public static Object N() { return null; }
    public static Object P() { return null; }
    public static Object Q() { return null; }
    public static Object R() { return null; }
    public static Object b() { return null; }
    public static Object c() { return null; }
    public static Object h() { return null; }
    public static Object b(com.braze.models.response.m_2 p0) { return null; }
    public static Object x() { return null; }
}
