/*
 * Comparator over m9_2.a_2 values that hands each comparison to the static a_2.a of that class.
 */
package app.bridge3;

import com.naver.ads.internal.video.m9_2.a_2;

import java.util.Comparator;

public final class SizeOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return a_2.a((a_2) obj, (a_2) obj2);
    }
}
