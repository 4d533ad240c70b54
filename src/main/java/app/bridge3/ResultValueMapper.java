package app.bridge3;

import com.naver.ads.internal.video.rn_2;
import com.naver.ads.internal.video.Bundleable;

/**
 * Input must be a Bundleable, and a null input throws NullPointerException.
 */
public final class ResultValueMapper implements rn_2 {
    @Override
    public final Object apply(Object obj) {
        return ((Bundleable) obj).c();
    }
}
