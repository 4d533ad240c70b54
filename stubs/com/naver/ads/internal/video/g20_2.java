// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: g_2 is the value the SDK's listeners are handed.
package com.naver.ads.internal.video;

public final class g20_2 {
    private g20_2() {
    }

    public interface g_2 {
        /** the SDK's step on the value that a merged consumer of the app (ThrowableConsumer) runs; nothing here */
        default void b() {
        }
    }
}
