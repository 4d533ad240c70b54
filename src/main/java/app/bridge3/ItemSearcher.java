package app.bridge3;

import com.naver.ads.internal.video.hw_2;
import com.naver.ads.internal.video.MediaCodecUtil;

import java.util.List;

/**
 * Forwards all three arguments in order, and MediaCodecUtil.c_2 reaches callers unchanged.
 */
public final class ItemSearcher implements hw_2 {
    @Override
    public final List a(String str, boolean z, boolean z2) throws MediaCodecUtil.c_2 {
        return MediaCodecUtil.b(str, z, z2);
    }
}
