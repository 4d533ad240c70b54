/*
 * Mapping function that wraps each Map.Entry input in a new yy_2.a_2.
 */
package app.bridge3;

import com.naver.ads.internal.video.rn_2;
import com.naver.ads.internal.video.yy_2;

import java.util.Map;

public final class EntryWrapperMapper implements rn_2 {
    @Override
    public final Object apply(Object obj) {
        return new yy_2.a_2((Map.Entry) obj);
    }
}
