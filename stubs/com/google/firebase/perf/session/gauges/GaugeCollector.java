package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for Firebase Performance's gauge collector (the SDK is not served here): a reading is
 * the time of its timer and the Java heap in use (KB); the readings are only kept, nothing is sent.
 */
public class GaugeCollector {
    public final ConcurrentLinkedQueue<Reading> readings = new ConcurrentLinkedQueue<>();

    public Reading collectReading(Timer timer) {
        if (timer == null) {
            return null;
        }
        Runtime runtime = Runtime.getRuntime();
        return new Reading(timer.getMicros(), (runtime.totalMemory() - runtime.freeMemory()) / 1024L);
    }

    public static final class Reading {
        public final long clientTimeUs;
        public final long usedHeapKb;

        public Reading(long clientTimeUs, long usedHeapKb) {
            this.clientTimeUs = clientTimeUs;
            this.usedHeapKb = usedHeapKb;
        }
    }
}
