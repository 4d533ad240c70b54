/*
 * Tracks how long a view stays continuously visible and reports each pending time threshold once
 * it is reached. Visibility is judged either by intersecting ratio or by intersecting pixels,
 * depending on the constructor. Losing visibility resets the running time. Thresholds that have
 * fired are removed, and the observer counts as invalidated once none remain.
 */
package app.cyvevik

import android.os.SystemClock
import viewobserver.FulfilledCallback
import viewobserver.ObserverContextCallback
import viewobserver.ObserverEntryBase
import viewobserver.ViewObserverEntry

class VisibilityTimeObserver : ObserverEntryBase<ViewObserverEntry> {

    /**
     * These MIN_VALUE defaults are sentinels: the pixel constructor sets minVisibilityPercent, and
     * internalCheck uses that to pick pixel mode over ratio mode.
     */
    private var visibilityPercent: Double = Double.MIN_VALUE
    private var minVisibilityPercent: Int = Integer.MIN_VALUE
    private var accumulatedTimeMs: Long = 0
    private var pendingTimeMs: MutableSet<Long>
    private var wasVisible: Boolean = false
    override var oldObserverEntry: ViewObserverEntry = ViewObserverEntry.EMPTY

    public constructor(
        visibilityPercent: Double,
        visibilityTimeMillisSet: Set<Long>,
        observerContextCallback: ObserverContextCallback<ViewObserverEntry>
    ) : super(observerContextCallback) {
        this.visibilityPercent = visibilityPercent
        // Negative thresholds are dropped, so they can never block invalidation.
        this.pendingTimeMs = visibilityTimeMillisSet
            .filter { it >= 0 }
            .toMutableSet()
    }

    public constructor(
        minVisibilityPx: Int,
        visibilityTimeMillisSet: Set<Long>,
        observerContextCallback: ObserverContextCallback<ViewObserverEntry>
    ) : super(observerContextCallback) {
        this.minVisibilityPercent = minVisibilityPx
        this.pendingTimeMs = visibilityTimeMillisSet
            .filter { it >= 0 }
            .toMutableSet()
    }

    // Accumulates continuous visible time and fires once for every threshold reached
    override fun internalCheck(observerEntry: ViewObserverEntry) {
        val now = SystemClock.uptimeMillis()
        val isVisible = if (minVisibilityPercent == Integer.MIN_VALUE) {
            observerEntry.intersectingRatio >= visibilityPercent
        } else {
            observerEntry.intersectingPx >= minVisibilityPercent
        }
        // Time counts only from the second visible check in a row, unless a zero threshold is
        // pending. Example with threshold {1000} and visible checks at 0, 100 and 1200 ms: at 0
        // the else branch runs; at 100 nothing is added and the start is set to 100; at 1200 the
        // total is 1100, which reaches 1000 and fires.
        if ((wasVisible || 0L in pendingTimeMs) && isVisible) {
            if (previousTimeMillis != Long.MIN_VALUE) {
                accumulatedTimeMs += (now - previousTimeMillis)
            }
            // Several thresholds can be met in one check, yet fire runs once for the whole batch.
            val fulfilled = pendingTimeMs.filter { accumulatedTimeMs >= it }
                .toMutableSet()
            if (fulfilled.isNotEmpty()) {
                pendingTimeMs.removeAll(fulfilled)
                fire(observerEntry)
                (getObserverContextCallback() as? FulfilledCallback<ViewObserverEntry>)
                    ?.onFulfilled(fulfilled)
            }
            previousTimeMillis = now
        } else {
            accumulatedTimeMs = 0L
            previousTimeMillis = Long.MIN_VALUE
        }
        wasVisible = isVisible
    }

    override fun isInvalidated(): Boolean = pendingTimeMs.isEmpty()

    /**
     * Only the timing state is cleared; pendingTimeMs keeps its removals, so thresholds that have
     * fired do not come back.
     */
    override fun reset(init: Boolean) {
        super.reset(init)
        oldObserverEntry = ViewObserverEntry.EMPTY
        accumulatedTimeMs = 0L
        previousTimeMillis = Long.MIN_VALUE
        wasVisible = false
    }
}
