// Stand-in for an internal of the Naver video SDK (its repackaged ExoPlayer) under its short name:
// the listener a merged lambda of the app hands a format to; no Naver video plays here.
package com.naver.ads.internal.video;

public final class qe_2 {
    public interface g_2 {
        void b(pl_2 format);
    }
}
