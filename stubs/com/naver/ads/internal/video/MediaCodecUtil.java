// Stand-in for the Naver video SDK's MediaCodecUtil, its codec lookup (the SDK core is not in
// the tree): the score provider interface and the calls the app's merged lambdas make; no decoder is
// known here, so lookups give an empty list and every codec scores 0.
package com.naver.ads.internal.video;

import java.util.Collections;
import java.util.List;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    /** Scores a candidate codec; higher is preferred. */
    public interface ScoreProvider {
        int a(Object obj);
    }

    /** Thrown when the codec list cannot be queried. */
    public static class DecoderQueryException extends Exception {
        public DecoderQueryException(String message) {
            super(message);
        }
    }

    public static int a(MediaCodecInfo codecInfo) {
        return 0;
    }

    public static List b(String mimeType, boolean secure, boolean tunneling) throws DecoderQueryException {
        return Collections.emptyList();
    }
}
