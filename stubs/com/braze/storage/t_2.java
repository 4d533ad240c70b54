// Stand-in for an internal of the Braze SDK (not served) under its short name: b gives a log line of the SDK's about a model that a merged lambda of the app (LoginActionSupplier kind 2) asks for; none in this stand-in.
package com.braze.storage;

public final class t_2 {
    private t_2() {
    }

    public static Object b(com.braze.models.i_2 model) {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object a(java.util.Map.Entry entry) {
        return null;
    }
}
