/*
 * Compares numbers so that every value at or below a threshold counts as equal. When the threshold
 * is -1 or higher, those values sort before all the others.
 */
package video.ads;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class MinThresholdComparator<T>
implements Comparator {
    public final int threshold;

    public MinThresholdComparator(int threshold) {
        this.threshold = threshold;
    }

    // Values at or below the threshold all compare as -1.
    @Override
    public final int compare(Object object, Object object2) {
        Integer belowThreshold = -1;
        int first = ((Number) object).intValue();
        Integer firstKey = first <= this.threshold ? belowThreshold : Integer.valueOf(first);
        int second = ((Number) object2).intValue();
        // Example with threshold 500: comparing 300 and 200 gives 0, since both map to -1.
        // Comparing 600 and 300 compares 600 with -1 and gives a positive result.
        return ComparisonsKt.compareValues(firstKey, second > this.threshold ? Integer.valueOf(second) : belowThreshold);
    }
}
