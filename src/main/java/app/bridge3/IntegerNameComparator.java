/*
 * Comparator on Integer objects where each comparison is delegated to the static lf_2.b.
 */
package app.bridge3;

import com.naver.ads.internal.video.lf_2;

import java.util.Comparator;

public final class IntegerNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return lf_2.b((Integer) obj, (Integer) obj2);
    }
}
