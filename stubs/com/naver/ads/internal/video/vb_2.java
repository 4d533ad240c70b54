// Stand-in for an internal of the Naver video SDK (its repackaged ExoPlayer) under its short name:
// the step a merged lambda of the app runs; no Naver video plays here, so it does nothing.
package com.naver.ads.internal.video;

public final class vb_2 {
    public static class b_2 {
        public void f() {
        }
    }
}
