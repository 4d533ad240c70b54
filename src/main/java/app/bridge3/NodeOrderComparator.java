/*
 * Comparator over j70.b_2 nodes that hands each comparison to the static j70.b_2.a.
 */
package app.bridge3;

import com.naver.ads.internal.video.j70;

import java.util.Comparator;

public final class NodeOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return j70.b_2.a((j70.b_2) obj, (j70.b_2) obj2);
    }
}
