/*
 * Comparator over Lists that delegates to lf_2.b_2.a, so both arguments must be List instances.
 */
package app.bridge3;

import com.naver.ads.internal.video.lf_2;

import java.util.Comparator;
import java.util.List;

public final class ListNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return lf_2.b_2.a((List) obj, (List) obj2);
    }
}
