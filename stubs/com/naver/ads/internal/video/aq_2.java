// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: u is a step the SDK's player runs on the main thread (BackPressRunnable kind 2); the SDK does
// not run here, so it does nothing.
package com.naver.ads.internal.video;

public class aq_2 {
    public void u() {
    }
}
