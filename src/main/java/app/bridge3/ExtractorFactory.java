/*
 * Factory implementing yp_2.a_2 that builds a new ye from the source, handler and parser, passed
 * on in the same order.
 */
package app.bridge3;

import com.naver.ads.internal.video.mp_2;
import com.naver.ads.internal.video.qu_2;
import com.naver.ads.internal.video.xp_2;
import com.naver.ads.internal.video.ye;
import com.naver.ads.internal.video.yp_2;

public final class ExtractorFactory implements yp_2.a_2 {
    @Override
    public final yp_2 a(mp_2 source, qu_2 handler, xp_2 parser) {
        return new ye(source, handler, parser);
    }
}
