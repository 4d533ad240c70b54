/*
 * Mapping function that casts its input to Collection and passes it as an Iterable to rr_2.a.
 */
package app.bridge3;

import com.naver.ads.internal.video.rn_2;
import com.naver.ads.internal.video.rr_2;

import java.util.Collection;

public final class CollectionListMapper implements rn_2 {
    @Override
    public final Object apply(Object obj) {
        return rr_2.a((Iterable) (Collection) obj);
    }
}
