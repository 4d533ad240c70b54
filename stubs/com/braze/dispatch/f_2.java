// Stand-in for an internal of the Braze SDK (not served) under its short name: a gives a log line of the SDK's about its dispatcher that a merged lambda of the app (LoginActionSupplier kind 4) asks for; none in this stand-in.
package com.braze.dispatch;

public class f_2 {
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
