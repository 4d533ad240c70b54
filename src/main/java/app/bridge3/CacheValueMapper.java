/*
 * Mapping function that casts the input to bd_2 and returns hx.b applied to it, where
 * CacheKeyMapper uses hx.a.
 */
package app.bridge3;

import com.naver.ads.internal.video.bd_2;
import com.naver.ads.internal.video.hx;
import com.naver.ads.internal.video.rn_2;

public final class CacheValueMapper implements rn_2 {
    @Override
    public final Object apply(Object obj) {
        return hx.b((bd_2) obj);
    }
}
