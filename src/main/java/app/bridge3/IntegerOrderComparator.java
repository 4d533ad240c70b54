/*
 * Comparator on Integer objects that returns lf_2.a's result, where IntegerNameComparator uses
 * lf_2.b.
 */
package app.bridge3;

import com.naver.ads.internal.video.lf_2;

import java.util.Comparator;

public final class IntegerOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return lf_2.a((Integer) obj, (Integer) obj2);
    }
}
