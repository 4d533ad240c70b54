/*
 * Builds one shared Integer comparator during static initialization, calling Comparison.prepare
 * before asking Comparison.comparator for it.
 */
package video.ads;

import ordering.Comparison;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class VideoComparators {
    @NotNull
    public static final Comparator<Integer> bitrateComparator;

    static {
        Comparison.prepare();
        bitrateComparator = Comparison.comparator();
    }
}
