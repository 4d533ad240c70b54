/*
 * Comparator over pl_2 values whose ordering comes from the static y6_2.a, so both inputs must be
 * pl_2.
 */
package app.bridge3;

import com.naver.ads.internal.video.pl_2;
import com.naver.ads.internal.video.y6_2;

import java.util.Comparator;

public final class ParcelOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return y6_2.a((pl_2) obj, (pl_2) obj2);
    }
}
