/*
 * Comparator over Lists that uses the List overload of lf_2.j_2.a, while InfoOrderComparator
 * passes lf_2.j_2 values.
 */
package app.bridge3;

import com.naver.ads.internal.video.lf_2;

import java.util.Comparator;
import java.util.List;

public final class ListOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return lf_2.j_2.a((List) obj, (List) obj2);
    }
}
