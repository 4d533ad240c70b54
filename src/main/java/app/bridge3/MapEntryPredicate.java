/*
 * Predicate that tests Map.Entry inputs with the entry overload of ze.c_2.a.
 */
package app.bridge3;

import com.naver.ads.internal.video.o20_2;
import com.naver.ads.internal.video.ze;

import java.util.Map;

public final class MapEntryPredicate implements o20_2 {
    @Override
    public final boolean apply(Object obj) {
        return ze.c_2.a((Map.Entry) obj);
    }
}
