/*
 * Holds an immutable snapshot of playback position, buffered position and duration in
 * milliseconds, compared by value. UNSET has -1 in all three fields. withoutBuffer produces a copy
 * whose buffered time is -1.
 */
package video.ads;

import app.animation.HashCombiner;
import app.animation.TextFormatter;
import numeric.NumberConversions;

import org.jetbrains.annotations.NotNull;

public final class VideoProgressUpdate {
    public final long bufferedTimeMillis;

    @NotNull
    public static final VideoProgressUpdate UNSET = new VideoProgressUpdate(-1L,-1L, -1L);
    public final long currentTimeMillis;
    public final long durationTimeMillis;

    public VideoProgressUpdate(long currentTimeMillis, long bufferedTimeMillis, long durationTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        this.bufferedTimeMillis = bufferedTimeMillis;
        this.durationTimeMillis = durationTimeMillis;
        if (currentTimeMillis > 0L) {
            NumberConversions.fromSeconds((double)currentTimeMillis / 1000.0);
            return;
        }
    }

    /**
     * Builds a new object and leaves the argument unchanged. Example: (5000, 8000, 30000) becomes
     * (5000, -1, 30000).
     */
    public static VideoProgressUpdate withoutBuffer(VideoProgressUpdate videoProgressUpdate) {
        return new VideoProgressUpdate(videoProgressUpdate.currentTimeMillis, -1L, videoProgressUpdate.durationTimeMillis);
    }

    /**
     * Two snapshots are equal exactly when all three longs match. For example, two withoutBuffer
     * results from the same snapshot are equal even though they are separate objects.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VideoProgressUpdate)) {
            return false;
        }
        object = (VideoProgressUpdate)object;
        if (this.currentTimeMillis != ((VideoProgressUpdate)object).currentTimeMillis) {
            return false;
        }
        if (this.bufferedTimeMillis != ((VideoProgressUpdate)object).bufferedTimeMillis) {
            return false;
        }
        return this.durationTimeMillis == ((VideoProgressUpdate)object).durationTimeMillis;
    }

    public final int hashCode() {
        // Mixes the current time (multiplied by 31), the buffered time and the duration, the same
        // three fields equals compares, so a change to any of them counts.
        return Long.hashCode(this.durationTimeMillis) + HashCombiner.combine(Long.hashCode(this.currentTimeMillis) * 31, 31, this.bufferedTimeMillis);
    }

    @NotNull
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("VideoProgressUpdate(currentTimeMillis=");
        stringBuilder.append(this.currentTimeMillis);
        stringBuilder.append(", bufferedTimeMillis=");
        stringBuilder.append(this.bufferedTimeMillis);
        stringBuilder.append(", durationTimeMillis=");
        // The duration and a closing parenthesis are passed to TextFormatter.appendAndClose, which
        // finishes the text after the two labelled fields.
        return TextFormatter.appendAndClose(stringBuilder, this.durationTimeMillis, ')');
    }
}
