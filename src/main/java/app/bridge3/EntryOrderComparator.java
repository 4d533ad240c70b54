/*
 * Comparator over a9_2 entries that casts both arguments and returns pt_2.a's ordering, so other
 * types throw ClassCastException.
 */
package app.bridge3;

import com.naver.ads.internal.video.a9_2;
import com.naver.ads.internal.video.pt_2;

import java.util.Comparator;

public final class EntryOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return pt_2.a((a9_2) obj, (a9_2) obj2);
    }
}
