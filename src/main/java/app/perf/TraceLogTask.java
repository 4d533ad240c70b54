/*
 * Deferred logging step: when run, builds the held TraceMetricProto builder into a proto and
 * passes it, with the FOREGROUND_BACKGROUND process state, to a0_3 on the held AppStartTrace.
 */
package app.perf;

import com.google.firebase.perf.metrics.AppStartTrace;

import perfproto.ApplicationProcessState;
import perfproto.TraceMetricProto;

public final class TraceLogTask implements Runnable {
    public final AppStartTrace trace;
    public final TraceMetricProto.Builder builder;

    public TraceLogTask(AppStartTrace trace, TraceMetricProto.Builder builder) {
        this.trace = trace;
        this.builder = builder;
    }

    @Override
    public final void run() {
        // build() is called only when the task runs, so anything added to the builder before then
        // is part of the logged proto.
        this.trace.a0_3.c(this.builder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND);
    }
}
