// Stand-in for an internal of the Naver video SDK under its short name: the repackaged ExoPlayer's
// Bundleable, an object that can be made again from a Bundle through its creator a_2.
package com.naver.ads.internal.video;

import android.os.Bundle;

public interface z7_2 {
    interface a_2<T extends z7_2> {
        T a(Bundle bundle);
    }
}
