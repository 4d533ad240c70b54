// Stand-in for an internal of the Naver ad SDK (com.naver.ads, not in the tree and not served here)
// under its short name: a_2 is the SDK's one-argument event listener. The SDK does not run here, so
// nothing calls it.
package com.naver.ads.internal.video;

public final class hu_2 {
    private hu_2() {
    }

    public interface a_2 {
        void invoke(Object value);
    }
}
