/*
 * Implements wj_2 by returning the sj_2 array from cl_2.e on each call.
 */
package app.bridge3;

import com.naver.ads.internal.video.cl_2;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class ConfigArrayProvider implements wj_2 {
    @Override
    public final sj_2[] a() {
        return cl_2.e();
    }
}
