package com.google.firebase.perf.metrics;

import app.metrics.PerfMetric;
import com.google.firebase.perf.util.Timer;

/**
 * Stand-in for Firebase Performance's AppStartTrace (the SDK is not served here), with the fields
 * its first-draw task (TaskRunnable) reads: c0 the trace being built, p0 the first-draw time, f0
 * the class-load time, s0 the draw count, u0 whether the start was in the foreground, q0 the
 * session. d hands the finished trace over; nothing sends it anywhere here.
 */
public class AppStartTrace {
    public final PerfMetric.PerfMetricBuilder c0 = PerfMetric.newBuilder();
    public Timer p0;
    public Timer f0;
    public int s0;
    public boolean u0;
    public final Session q0 = new Session();
    /**
     * Made together with this object, so b() gives its creation time rather than the process start
     * the SDK uses.
     */
    private final Timer processStart = new Timer();
    public PerfMetric sent;

    /** The process start time. */
    public Timer b() {
        return processStart;
    }

    /** The class-load time. */
    public Timer a() {
        return f0;
    }

    public void d(PerfMetric.PerfMetricBuilder builder) {
        sent = builder.build();
    }

    /** The performance session, c() its id. */
    public static final class Session {
        private final String id = java.util.UUID.randomUUID().toString();

        public Object c() {
            return id;
        }
    }
}
