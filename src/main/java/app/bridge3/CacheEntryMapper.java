/*
 * Mapping function that casts the input to bd_2 and returns cd_2.a applied to it.
 */
package app.bridge3;

import com.naver.ads.internal.video.bd_2;
import com.naver.ads.internal.video.cd_2;
import com.naver.ads.internal.video.rn_2;

public final class CacheEntryMapper implements rn_2 {
    @Override
    public final Object apply(Object obj) {
        return cd_2.a((bd_2) obj);
    }
}
