// Adapter for a library step under another name (kotlin.time, served): seconds as a Duration, handing on to DurationKt.toDuration.
package numeric;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Number-to-duration conversions of the video SDK: a count of seconds as a kotlin.time.Duration
 * (its raw long form, as Java sees a Duration).
 */
public final class NumberConversions {
    private NumberConversions() {
    }

    public static long fromSeconds(double seconds) {
        return DurationKt.toDuration(seconds, DurationUnit.SECONDS);
    }
}
