/*
 * Implements wj_2, and each call returns the sj_2 array produced by cd0.f.
 */
package app.bridge3;

import com.naver.ads.internal.video.cd0;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class DefaultArrayProvider implements wj_2 {
    @Override
    public final sj_2[] a() {
        return cd0.f();
    }
}
