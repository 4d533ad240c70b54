// Stand-in for an internal of the Braze SDK under its short name (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.dispatch;

public final class f_2 {
    public static Object a(f_2 dispatcher) {
        return null;
    }
    public static Object b(f_2 dispatcher) {
        return null;
    }
    public static Object d(f_2 dispatcher) {
        return null;
    }
}
