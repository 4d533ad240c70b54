/*
 * Comparator over g70.b_2 items that returns g70.b's result for each pair.
 */
package app.bridge3;

import com.naver.ads.internal.video.g70;

import java.util.Comparator;

public final class ItemNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return g70.b((g70.b_2) obj, (g70.b_2) obj2);
    }
}
