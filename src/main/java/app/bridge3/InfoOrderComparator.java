/*
 * Comparator over lf_2.j_2 values that hands each pair to the static lf_2.j_2.a.
 */
package app.bridge3;

import com.naver.ads.internal.video.lf_2;

import java.util.Comparator;

public final class InfoOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return lf_2.j_2.a((lf_2.j_2) obj, (lf_2.j_2) obj2);
    }
}
