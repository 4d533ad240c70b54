// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: a_2 is the advertising-id information the SDK passes on.
package com.naver.ads.internal.video;

public final class ug_2 {
    private ug_2() {
    }

    public static class a_2 {
        public String a() { return null; }
    }
}
