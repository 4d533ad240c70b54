package app.bridge3;

import com.naver.ads.internal.video.rn_2;
import com.naver.ads.internal.video.z7_2;

/**
 * Input must be a z7_2, and a null input throws NullPointerException.
 */
public final class ResultValueMapper implements rn_2 {
    @Override
    public final Object apply(Object obj) {
        return ((z7_2) obj).c();
    }
}
