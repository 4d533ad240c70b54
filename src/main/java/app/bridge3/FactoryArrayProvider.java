/*
 * Implements wj_2 by returning the sj_2 array that i30_2.d yields on each call.
 */
package app.bridge3;

import com.naver.ads.internal.video.i30_2;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class FactoryArrayProvider implements wj_2 {
    @Override
    public final sj_2[] a() {
        return i30_2.d();
    }
}
