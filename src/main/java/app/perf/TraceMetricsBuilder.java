/*
 * Converts a Trace into a TraceMetricProto, filling the proto's name, client start time, duration,
 * counters and attributes from the trace's fields. Each nested Trace in the trace's list is
 * converted by a fresh TraceMetricsBuilder and added as a subtrace, so the result mirrors the
 * nesting to any depth. Sessions are copied under a lock before conversion, and buildMetric
 * returns the finished proto.
 */
package app.perf;

import androidx.annotation.NonNull;

import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;

import perfproto.PerfSessionProto;
import perfproto.TraceMetricProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class TraceMetricsBuilder {
    public final Trace trace;

    public TraceMetricsBuilder(@NonNull Trace trace) {
        this.trace = trace;
    }

    public final TraceMetricProto buildMetric() {
        TraceMetricProto.Builder builder = TraceMetricProto.newBuilder();
        builder.setName(this.trace.c0);
        builder.setClientStartTime(this.trace.j0.Z);
        builder.setDuration(this.trace.j0.d(this.trace.k0));
        // One entry is put per counter in the map's values; a repeated key keeps the later value,
        // since proto map puts replace earlier ones.
        Iterator it = this.trace.d0.values().iterator();
        while (it.hasNext()) {
            Counter counter = (Counter) it.next();
            builder.putCounter(counter.a0.get(), counter.Z);
        }
        ArrayList arrayList = this.trace.g0;
        // Each child gets its own builder, so a child with children of its own adds a further
        // level; an empty list skips the loop.
        if (!arrayList.isEmpty()) {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                builder.addSubtrace(new TraceMetricsBuilder((Trace) it2.next()).buildMetric());
            }
        }
        builder.putAllAttributes(this.trace.getAttributes());
        Trace trace = this.trace;
        List unmodifiableList;
        // The session list is copied while holding its monitor, so the copy is taken as one
        // consistent step; null entries are dropped, so for example [s1, null, s2] becomes [s1,
        // s2].
        synchronized (trace.f0) {
            ArrayList arrayList2 = new ArrayList();
            for (PerfSession perfSession : trace.f0) {
                if (perfSession != null) {
                    arrayList2.add(perfSession);
                }
            }
            unmodifiableList = Collections.unmodifiableList(arrayList2);
        }
        PerfSessionProto[] sessions = PerfSession.d(unmodifiableList);
        // A null array leaves the sessions field empty instead of failing.
        if (sessions != null) {
            builder.addAllPerfSessions(Arrays.asList(sessions));
        }
        return builder.build();
    }
}
