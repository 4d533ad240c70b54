package app.bridge3;

import com.naver.ads.internal.video.hw_2;
import com.naver.ads.internal.video.iw_2;

import java.util.List;

/**
 * Forwards all three arguments in order, and iw_2.c_2 reaches callers unchanged.
 */
public final class ItemSearcher implements hw_2 {
    @Override
    public final List a(String str, boolean z, boolean z2) throws iw_2.c_2 {
        return iw_2.b(str, z, z2);
    }
}
