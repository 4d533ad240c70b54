// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: b and c hand an l4_2 event to its receiver inside the SDK, which does not run here, so it does
// nothing.
package com.naver.ads.internal.video;

public final class de_2 {
    private de_2() {
    }

    public static void b(l4_2.b_2 receiver, l4_2 event) {
    }

    public static void c(l4_2.b_2 receiver, l4_2 event) {
    }

    public static void f(l4_2.b_2 receiver, l4_2 event) {
    }
}
