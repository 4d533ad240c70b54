package app.capture;

import androidx.collection.IntSet;
import androidx.collection.MutableIntSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose's content-capture manager as TaskRunnable kind 1 (its change check) reads
 * it. No content capture service runs here, so isEnabled is false and the check does nothing.
 */
public class ContentCaptureTracker {
    public AndroidComposeView view;
    public IntSet trackedIds = new MutableIntSet();
    public final List<AppearEvent> pendingEvents = new ArrayList<>();
    public long currentTimestamp;
    public final Trigger eventTrigger = new Trigger();
    public Object previousSemanticsRoot;
    public boolean changeCheckPending;

    public boolean isEnabled() {
        return false;
    }

    public IntSet currentSemanticsNodes() {
        return new MutableIntSet();
    }

    /**
     * Does nothing here, so pendingEvents never fills, while Compose's manager compares both
     * semantics trees and queues appear and disappear events.
     */
    public void sendAppearEvents(Object root, Object previousRoot) {
    }

    public void updateTrackedIds(IntSet ids) {
        trackedIds = ids;
    }

    public void updateSemanticsCopy() {
    }

    /** Wakes the event sender. */
    public static final class Trigger {
        public int pending;

        public void trySend(Object value) {
            pending++;
        }
    }
}
