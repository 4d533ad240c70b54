// Stand-in for an internal of the Naver video SDK: the repackaged ExoPlayer's
// Bundleable, an object that can be made again from a Bundle through its Creator.
package com.naver.ads.internal.video;

import android.os.Bundle;

public interface Bundleable {
    interface Creator<T extends Bundleable> {
        T a(Bundle bundle);
    }
}
