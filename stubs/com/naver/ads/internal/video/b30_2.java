// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: q is a step of the SDK's player run on the main thread; the SDK does not run here, so it does
// nothing.
package com.naver.ads.internal.video;

public class b30_2 {
    public void q() {
    }
}
