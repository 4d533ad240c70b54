/*
 * Pair of long bounds; the constructor takes max before min.
 */
package app.data.model;

public final class LongRange {

    public final long max;

    public final long min;

    public LongRange(long max, long min) {
        this.max = max;
        this.min = min;
    }
}
