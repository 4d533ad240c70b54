// Stand-in for the Naver video ad SDK's repackaged ExoPlayer VideoFrameReleaseHelper
// (not in the tree; the served exoplayer keeps its display helper private): c_2.a_2 is
// the display helper's listener, and a is told the default display, which it keeps.
package com.naver.ads.internal.video;

import android.view.Display;

public class VideoFrameReleaseHelper {
    public Display display;

    public void a(Display display) {
        this.display = display;
    }

    public static final class c_2 {
        private c_2() {
        }

        public interface a_2 {
            void a(Display display);
        }
    }
}
