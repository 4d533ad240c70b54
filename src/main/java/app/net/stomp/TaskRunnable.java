/*
 * Runnable whose behaviour is chosen by kind, with a target that must match that kind. Kind 0
 * sends one STOMP client heart-beat for a HeartbeatMonitor and schedules the next. Kind 1 runs a
 * content-capture change check for a Compose view, emitting disappear events for tracked ids that
 * have gone and then sending appear events. Any other kind records start-up metrics on an
 * AppStartTrace the first time it runs. Each case casts target to its own type, so a mismatched
 * kind and target throws ClassCastException.
 */
package app.net.stomp;

import android.os.Trace;
import android.util.Log;

import androidx.collection.IntSet;

import app.capture.AndroidComposeView;
import app.capture.AppearEvent;
import app.capture.ContentCaptureTracker;
import app.capture.EventType;
import app.completable.DeferredSend;
import app.completable.SourceSequence;
import app.completable.Subscriber;
import reactive.MapSingle;
import app.metrics.PerfMetric;
import app.observers.LoggingObserver;
import bridge.FrameWriteTask;
import bridge.FrameWriter;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import kotlin.Unit;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the case in run and fixes the type that target must have.
     */
    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                HeartbeatMonitor heartbeatMonitor = (HeartbeatMonitor) target;
                // The monitor's session target must be the StompClient whose writer sends the
                // beat.
                StompClient stompClient = (StompClient) heartbeatMonitor.session.target;
                FrameWriter frameWriter = stompClient.writer;
                // A STOMP heart-beat is just an end-of-line, so the payload is "\r\n" with no
                // command or headers.
                FrameWriteTask frameWriteTask = new FrameWriteTask(0, frameWriter, "\r\n");
                DeferredSend pingSend = new DeferredSend(frameWriteTask);
                // wait until connected, then send the heart-beat line
                Maybe<Boolean> firstConnected = stompClient.connectionSubject().filter(new IsTruePredicate()).firstElement();
                CompletableSource[] sources = {new MapSingle<>(firstConnected), pingSend};
                SourceSequence sequence = new SourceSequence(sources);
                new Subscriber(sequence).subscribe(new LoggingObserver(1));
                Log.d("b", "PING >>>");
                // The next beat is scheduled right after subscribing, not after this one is
                // written, so beats keep their clientHeartbeatMs spacing even while the wait for a
                // connection is pending.
                heartbeatMonitor.scheduleClientHeartbeat();
                return;
            }
            case 1: {
                ContentCaptureTracker tracker = (ContentCaptureTracker) target;
                // When capture is disabled nothing runs, and changeCheckPending keeps its value.
                boolean enabled = tracker.isEnabled();
                AndroidComposeView view = tracker.view;
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        view.a(true);
                        // The IntSet is read directly: each long in metadata holds one control
                        // byte per slot, eight slots per long, and elements holds the ids at index
                        // group*8 + slot.
                        IntSet trackedIds = tracker.trackedIds;
                        int[] elements = trackedIds.elements;
                        long[] metadata = trackedIds.metadata;
                        // With metadata of length 3, lastGroup is 1, so groups 0 and 1 are
                        // scanned; a length below 2 makes lastGroup negative and skips the scan.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = metadata[group];
                                // skip groups without occupied slots
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for each group before lastGroup and 7 for lastGroup:
                                    // for group < lastGroup, ~(group - lastGroup) is non-negative
                                    // and >>> 31 gives 0; when they are equal, ~0 is -1 and >>> 31
                                    // gives 1.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // Only a slot whose control byte is below 128, that is,
                                        // with its high bit clear, is read as holding an id.
                                        if ((0xffL & slots) < 128L) {
                                            int id = elements[(group << 3) + slot];
                                            // An id tracked earlier but missing from the current
                                            // semantics nodes gets a VIEW_DISAPPEAR event stamped
                                            // with currentTimestamp, and eventTrigger is signalled
                                            // once for each such id.
                                            if (!tracker.currentSemanticsNodes().contains(id)) {
                                                tracker.pendingEvents.add(new AppearEvent(id, tracker.currentTimestamp, EventType.VIEW_DISAPPEAR, null));
                                                tracker.eventTrigger.trySend(Unit.INSTANCE);
                                            }
                                        }
                                        // Moves the next slot's control byte into the low eight
                                        // bits.
                                        slots >>= 8;
                                    }
                                    // Only lastGroup has fewer than 8 slots, so this ends the scan
                                    // after that group.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                // Also ends the loop when lastGroup had no occupied slot and the
                                // slot scan above was skipped.
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            tracker.sendAppearEvents(view.getSemanticsOwner().a(), tracker.previousSemanticsRoot);
                        } finally {
                            // Each beginSection has a matching endSection in a finally block, so
                            // the trace sections stay balanced even if sendAppearEvents throws.
                            Trace.endSection();
                        }
                        // Tracked ids and the semantics copy are refreshed only after both event
                        // passes, so the next check compares against this state.
                        tracker.updateTrackedIds(tracker.currentSemanticsNodes());
                        tracker.updateSemanticsCopy();
                        // The flag is cleared only when every step above succeeds; an exception
                        // leaves it set, while the outer finally still closes the trace section.
                        tracker.changeCheckPending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            default: {
                // The target must be an AppStartTrace.
                AppStartTrace appStartTrace = (AppStartTrace) target;
                PerfMetric.PerfMetricBuilder perfMetricBuilder = appStartTrace.c0;
                // The block runs only while p0 is null and sets p0 first, so any later run returns
                // without adding the metrics again.
                if (appStartTrace.p0 == null) {
                    appStartTrace.p0 = new Timer();
                    PerfMetric.PerfMetricBuilder onDrawBuilder = PerfMetric.newBuilder();
                    onDrawBuilder.setName("_experiment_onDrawFoQ");
                    onDrawBuilder.setStartTimeUs(appStartTrace.b().Z);
                    onDrawBuilder.setDurationUs(appStartTrace.b().d(appStartTrace.p0));
                    perfMetricBuilder.addMetric(onDrawBuilder.build());
                    // The class-load metric is added only when f0 is set.
                    if (appStartTrace.f0 != null) {
                        PerfMetric.PerfMetricBuilder classLoadBuilder = PerfMetric.newBuilder();
                        classLoadBuilder.setName("_experiment_procStart_to_classLoad");
                        classLoadBuilder.setStartTimeUs(appStartTrace.b().Z);
                        classLoadBuilder.setDurationUs(appStartTrace.b().d(appStartTrace.a()));
                        perfMetricBuilder.addMetric(classLoadBuilder.build());
                    }
                    perfMetricBuilder.putAttribute(appStartTrace.u0 ? "true" : "false");
                    // Adds s0 to the onDrawCount counter before the perf session is attached and
                    // the builder is passed to d.
                    perfMetricBuilder.incrementCounter(appStartTrace.s0, "onDrawCount");
                    perfMetricBuilder.setPerfSession(appStartTrace.q0.c());
                    appStartTrace.d(perfMetricBuilder);
                    return;
                }
                return;
            }
        }
    }
}
