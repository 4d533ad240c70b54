/*
 * Predicate on String inputs using the String overload of ze.c_2.a, where MapEntryPredicate uses
 * the entry overload.
 */
package app.bridge3;

import com.naver.ads.internal.video.o20_2;
import com.naver.ads.internal.video.ze;

public final class StringKeyPredicate implements o20_2 {
    @Override
    public final boolean apply(Object obj) {
        return ze.c_2.a((String) obj);
    }
}
