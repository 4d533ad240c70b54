// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.events;

public class a_2 {
    public static Object g() { return null; }
    public static Object J() { return null; }
    public static Object K() { return null; }
    public static Object P() { return null; }
    public static Object Q() { return null; }
    public static Object V() { return null; }
    public static Object W() { return null; }
    public static Object Z() { return null; }
    public static Object a() { return null; }
    public static Object b0() { return null; }
    public static Object c() { return null; }
    public static Object d() { return null; }
    public static Object e() { return null; }
    public static Object m() { return null; }
    public static Object n() { return null; }
    public static Object u() { return null; }
}
