/*
 * Comparator over g70.b_2 items using g70.a, where ItemNameComparator uses g70.b.
 */
package app.bridge3;

import com.naver.ads.internal.video.g70;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return g70.a((g70.b_2) obj, (g70.b_2) obj2);
    }
}
