/*
 * Comparator whose rule is picked by kind: kind 0 uses hg0.b_2's static comparison, and any other
 * kind compares two lists of TrackSelector.TrackInfo.
 */
package app.bridge3;

import com.naver.ads.internal.video.hg0;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.ordering.CompareChain;

import app.selection.InfoComparator;
import app.selection.TrackSelector;

import app.sorting.IndexedComparator;

public final class ChainedComparator implements Comparator {
    public final int kind;

    public ChainedComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return hg0.b_2.a((hg0.b_2) obj, (hg0.b_2) obj2);
            default:
                List list = (List) obj;
                List list2 = (List) obj2;
                // Builds a CompareChain from comparePreferences on each list's maximum under
                // IndexedComparator(1), adds the two list sizes, then each list's maximum under
                // InfoComparator, and returns the chain's result; an empty list makes
                // Collections.max throw NoSuchElementException.
                return CompareChain.fromResult(TrackSelector.TrackInfo.comparePreferences((TrackSelector.TrackInfo) Collections.max(list, new IndexedComparator(1)), (TrackSelector.TrackInfo) Collections.max(list2, new IndexedComparator(1)))).compare(list.size(), list2.size()).compare((TrackSelector.TrackInfo) Collections.max(list, new InfoComparator()), (TrackSelector.TrackInfo) Collections.max(list2, new InfoComparator()), new InfoComparator()).result();
        }
    }
}
