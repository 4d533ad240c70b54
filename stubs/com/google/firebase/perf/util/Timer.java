package com.google.firebase.perf.util;

/**
 * Stand-in for Firebase Performance's Timer (the SDK is not served here): the wall-clock time, in
 * microseconds, at which it was made.
 */
public class Timer {
    private final long micros = System.currentTimeMillis() * 1000L;

    public long getMicros() {
        return micros;
    }
}
