/*
 * Predicate on String inputs whose answer comes from the static gq_2.a.
 */
package app.bridge3;

import com.naver.ads.internal.video.gq_2;
import com.naver.ads.internal.video.o20_2;

public final class StringFilterPredicate implements o20_2 {
    @Override
    public final boolean apply(Object obj) {
        return gq_2.a((String) obj);
    }
}
