/*
 * Mapping function that casts its input to Map and returns qc0.a's result for it.
 */
package app.bridge3;

import com.naver.ads.internal.video.qc0;
import com.naver.ads.internal.video.rn_2;

import java.util.Map;

public final class MapValueMapper implements rn_2 {
    @Override
    public final Object apply(Object obj) {
        return qc0.a((Map) obj);
    }
}
