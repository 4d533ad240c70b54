// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.managers;

public class m_2 extends c0_2 {
    public static Object B() { return null; }
    public static Object D() { return null; }
    public static Object A() { return null; }
    public static Object E() { return null; }
    public static Object a() { return null; }
    public static Object b() { return null; }
    public static Object c() { return null; }
    public static Object f(com.braze.models.i_2 p0) { return null; }
    public static Object g() { return null; }
    public static Object i() { return null; }
    public static Object k() { return null; }
    public static Object l() { return null; }
    public static Object m() { return null; }
    public static Object p() { return null; }
    public static Object q() { return null; }
    public static Object r() { return null; }
    public static Object s() { return null; }
    public static Object t() { return null; }
    public static Object y() { return null; }
    public static Object b(String p0) { return null; }
}
