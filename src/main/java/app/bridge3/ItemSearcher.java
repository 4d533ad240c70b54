package app.bridge3;

import com.naver.ads.internal.video.hw_2;
import com.naver.ads.internal.video.MediaCodecUtil;

import java.util.List;

/**
 * Forwards all three arguments in order, and MediaCodecUtil.DecoderQueryException reaches callers unchanged.
 */
public final class ItemSearcher implements hw_2 {
    @Override
    public final List a(String str, boolean z, boolean z2) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.b(str, z, z2);
    }
}
