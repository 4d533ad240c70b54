/*
 * Implements wj_2 by returning the sj_2 array from l3_2.d on each call.
 */
package app.bridge3;

import com.naver.ads.internal.video.l3_2;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class TypeArrayProvider implements wj_2 {
    @Override
    public final sj_2[] a() {
        return l3_2.d();
    }
}
