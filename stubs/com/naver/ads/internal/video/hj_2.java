// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: a hands a player event to the SDK's state holder, inside the SDK, which does not run here, so
// it does nothing.
package com.naver.ads.internal.video;

public final class hj_2 {
    private hj_2() {
    }

    public static void a(rw_2 state, g20_2.g_2 event) {
    }

    /** a listener of the SDK's player events; a(zc_2, event) hands an event to a component */
    public interface d_2 {
        void a(g20_2.g_2 event);

        static void a(zc_2 component, g20_2.g_2 event) {
        }
    }
}
