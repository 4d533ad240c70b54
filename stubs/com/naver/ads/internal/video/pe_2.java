// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: a hands a failure and the advertising-id information to the SDK, which does not run here, so
// it does nothing.
package com.naver.ads.internal.video;

public final class pe_2 {
    private pe_2() {
    }

    public static void a(Exception error, ug_2.a_2 info) {
    }
}
