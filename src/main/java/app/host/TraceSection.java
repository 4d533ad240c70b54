/*
 * Opens named Android trace sections with length-capped names and ends them through AutoCloseable.
 */
package app.host;

import android.os.Trace;

import androidx.annotation.NonNull;

import tracing.TraceNames;

public final class TraceSection implements AutoCloseable {
    /**
     * Names shorter than 124 characters pass unchanged; a 200-character name becomes its first 124
     * characters plus "...", 127 in all.
     */
    public static String truncateSectionName(@NonNull String sectionName) {
        int n = sectionName.length();
        if (n < 124) {
            return sectionName;
        }
        return sectionName.substring(0, 124) + "...";
    }

    public static void beginSection(String sectionName) {
        Trace.beginSection(TraceNames.clean(truncateSectionName(sectionName)));
    }

    /**
     * Ends the most recent section on the calling thread, so beginSection must already have run on
     * that thread.
     */
    @Override
    public void close() {
        Trace.endSection();
    }
}
