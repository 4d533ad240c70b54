package com.google.firebase.perf.util;

/**
 * Stand-in for Firebase Performance's Timer (the SDK is not served here): the wall-clock time, in
 * microseconds, at which it was made.
 */
public class Timer {
    /**
     * Millisecond wall clock times 1000, so d() moves in whole milliseconds, unlike Firebase's
     * durations on a monotonic clock.
     */
    private final long micros = System.currentTimeMillis() * 1000L;
    /** the same time, under the name the app-start trace reads */
    public final long Z = micros;

    public long getMicros() {
        return micros;
    }

    /** Microseconds from this time to end. */
    public long d(Timer end) {
        return end.micros - micros;
    }
}
