// Stand-in for an internal of the Braze SDK (not served) under its short name: a gives a log line of the SDK's about its dispatcher that a merged lambda of the app (LoginActionSupplier kind 4) asks for; none in this stand-in.
package com.braze.dispatch;

public class f_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object c(long p0) { return null; }
    public static Object d() { return null; }
    public static Object e() { return null; }
    public static Object g() { return null; }
    public static Object h() { return null; }
    public static Object j() { return null; }
    public static Object a(f_2 dispatcher) {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object b(f_2 dispatcher) {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object d(f_2 dispatcher) {
        return null;
    }
}
