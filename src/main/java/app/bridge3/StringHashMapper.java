/*
 * Mapping function that casts its input to String and returns gx.h's result.
 */
package app.bridge3;

import com.naver.ads.internal.video.gx;
import com.naver.ads.internal.video.rn_2;

public final class StringHashMapper implements rn_2 {
    @Override
    public final Object apply(Object obj) {
        return gx.h((String) obj);
    }
}
