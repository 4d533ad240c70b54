/*
 * Mapping function that wraps each ta_2 input in a new de_2, so other input types throw
 * ClassCastException.
 */
package app.bridge3;

import com.naver.ads.internal.video.de_2;
import com.naver.ads.internal.video.rn_2;
import com.naver.ads.internal.video.ta_2;

public final class WrapperMapper implements rn_2 {
    @Override
    public final Object apply(Object obj) {
        return new de_2((ta_2) obj);
    }
}
