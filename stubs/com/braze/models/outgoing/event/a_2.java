// Stand-in for an internal of the Braze SDK (not served) under its short name: l, n and b give log lines of
// the SDK's that a merged lambda of the app (SplashActionHandler kind 1, ModelValueSupplier kind 1, SlotSearchFunction kind 0) asks for; none in this
// stand-in.
package com.braze.models.outgoing.event;

public final class a_2 {
    private a_2() {
    }

    public static Object n(String appId) {
        return null;
    }

    public static Object l(String value) {
        return null;
    }

    public static Object b(String eventName, com.braze.models.outgoing.BrazeProperties properties) {
        return null;
    }
}
