/*
 * Implements jd_2.a_2 by constructing a new s10_2 on every call.
 */
package app.bridge3;

import com.naver.ads.internal.video.jd_2;
import com.naver.ads.internal.video.s10_2;

public final class DefaultFactory implements jd_2.a_2 {
    @Override
    public final jd_2 a() {
        return new s10_2();
    }
}
