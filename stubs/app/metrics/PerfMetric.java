package app.metrics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase Performance's trace metric (the SDK is not served here): a named span with
 * sub-metrics, counters and attributes, as the app-start trace (TaskRunnable) builds it.
 */
public final class PerfMetric {
    public final String name;
    public final long startTimeUs;
    public final long durationUs;
    public final List<PerfMetric> metrics;
    public final Map<String, Long> counters;
    public final List<String> attributes;
    public final Object perfSession;

    PerfMetric(PerfMetricBuilder b) {
        name = b.name;
        startTimeUs = b.startTimeUs;
        durationUs = b.durationUs;
        metrics = new ArrayList<>(b.metrics);
        counters = new LinkedHashMap<>(b.counters);
        attributes = new ArrayList<>(b.attributes);
        perfSession = b.perfSession;
    }

    public static PerfMetricBuilder newBuilder() {
        return new PerfMetricBuilder();
    }

    public static final class PerfMetricBuilder {
        String name;
        long startTimeUs;
        long durationUs;
        final List<PerfMetric> metrics = new ArrayList<>();
        final Map<String, Long> counters = new LinkedHashMap<>();
        final List<String> attributes = new ArrayList<>();
        Object perfSession;

        public PerfMetricBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public PerfMetricBuilder setStartTimeUs(long us) {
            startTimeUs = us;
            return this;
        }

        public PerfMetricBuilder setDurationUs(long us) {
            durationUs = us;
            return this;
        }

        public PerfMetricBuilder addMetric(PerfMetric metric) {
            metrics.add(metric);
            return this;
        }

        /**
         * Only a value is kept here, with no key, while the custom attributes of a Firebase
         * Performance trace are key-value pairs.
         */
        public PerfMetricBuilder putAttribute(String value) {
            attributes.add(value);
            return this;
        }

        public PerfMetricBuilder incrementCounter(long count, String name) {
            Long old = counters.get(name);
            counters.put(name, (old == null ? 0L : old) + count);
            return this;
        }

        public PerfMetricBuilder setPerfSession(Object session) {
            perfSession = session;
            return this;
        }

        public PerfMetric build() {
            return new PerfMetric(this);
        }
    }
}
