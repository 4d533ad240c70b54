/*
 * Orders report items by their label field. Each argument must be a BaseReport, or the cast throws
 * ClassCastException.
 */
package ad.mediation;

import comparisons.Comparison;

import java.util.Comparator;

/**
 * 라벨 값으로 정렬
 */
public final class LabelComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return Comparison.compareValues(((AdItemBase.BaseReport) a).label, ((AdItemBase.BaseReport) b).label);
    }
}
