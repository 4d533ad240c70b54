/*
 * Implements wj_2 by returning whatever sj_2 array j4_2.h yields on each call.
 */
package app.bridge3;

import com.naver.ads.internal.video.j4_2;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class ConfigArrayProvider2 implements wj_2 {
    @Override
    public final sj_2[] a() {
        return j4_2.h();
    }
}
