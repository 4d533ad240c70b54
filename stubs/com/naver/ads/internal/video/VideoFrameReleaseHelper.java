// Stand-in for the Naver video ad SDK's repackaged ExoPlayer VideoFrameReleaseHelper
// (not in the tree; the served exoplayer keeps its display helper private): DisplayHelper.Listener is
// the display helper's listener, and a is told the default display, which it keeps.
package com.naver.ads.internal.video;

import android.view.Display;

public class VideoFrameReleaseHelper {
    public Display display;

    public void a(Display display) {
        this.display = display;
    }

    public static final class DisplayHelper {
        private DisplayHelper() {
        }

        public interface Listener {
            void a(Display display);
        }
    }
}
