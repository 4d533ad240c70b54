/*
 * Offers a helper that starts a StringBuilder already holding the given text, plus a scoring
 * adapter that passes codec infos to MediaCodecUtil.
 */
package app.bridge3;

import com.naver.ads.internal.video.MediaCodecInfo;
import com.naver.ads.internal.video.MediaCodecUtil;

public final class BuilderNameFactory implements MediaCodecUtil.ScoreProvider {
    public static StringBuilder newBuilder(String name) {
        return new StringBuilder().append(name);
    }

    @Override
    public int a(Object obj) {
        return MediaCodecUtil.a((MediaCodecInfo) obj);
    }
}
