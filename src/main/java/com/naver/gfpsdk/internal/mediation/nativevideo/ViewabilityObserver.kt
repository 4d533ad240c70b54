/*
 * Tracks how long each child of an observed entry stays above a pixel or ratio threshold, and
 * fires the callback with the children visible long enough. Each internalCheck adds the time since
 * the previous check to every child that meets the threshold. It fires only when the hash of
 * qualifying positions differs from the last one fired. In one-time mode a child stops counting
 * once fired, and the observer reports itself invalidated once all childViewCount children have
 * fired.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import viewobserver.ObserverContextCallback

class ViewabilityObserver(
    callback: ObserverContextCallback<ObserverEntry>,
    private val childViewCount: Int,
    private val visibilityTimeMillis: Long,
    private val visibilityPx: Int = Int.MIN_VALUE,
    private val visibilityRatio: Double = 0.0,
    private val oneTime: Boolean = true
) : AbstractInvalidatingCallback<ObserverEntry>(callback) {

    /**
     * Holds the positions hash of the last fired set, starting at 0.
     */
    private var lastFiredCount = 0

    @VisibleForTesting
    val visibleMillisByEntry: MutableMap<Int, Long> = HashMap(childViewCount)

    @VisibleForTesting
    val firedByEntry: MutableMap<Int, Boolean> = HashMap(childViewCount)

    override var oldObserverEntry = ObserverEntry(emptyList())

    override fun reset(inBackground: Boolean) {
        super.reset(inBackground)
        oldObserverEntry = ObserverEntry(emptyList())
    }

    override fun isInvalidated(): Boolean {
        if (oneTime) {
            val filteredValues = firedByEntry.values
            val firedCount = filteredValues.size

            if (firedCount == childViewCount) {
                return filteredValues.all { it }
            }
        }

        return false
    }

    override fun internalCheck(observerEntry: ObserverEntry) {
        val currentTimeMillis = SystemClock.uptimeMillis()
        // No time is added while previousTimeMillis is not yet positive. For example, checks at
        // 1000 ms and then 1250 ms add 0 and then 250 ms.
        val timeDiff = if (previousTimeMillis > 0) (currentTimeMillis - previousTimeMillis) else 0L
        // The && short-circuits, so time accumulates only for children that pass the threshold. A
        // child that drops below keeps its earlier total instead of restarting.
        val filtered =
            observerEntry.filter { meetsVisibilityThreshold(it) && accumulateVisibleTime(it, timeDiff) }

        previousTimeMillis = currentTimeMillis

        if (filtered.hasItems()) {
            val positionsHash = filtered.getPositionsHash()
            if (positionsHash != lastFiredCount) {
                lastFiredCount = positionsHash
                fire(filtered)
            }
        }
    }

    fun meetsVisibilityThreshold(entry: ImpressionEntry): Boolean {
        // Int.MIN_VALUE means no pixel threshold was given, so the ratio threshold applies
        // instead.
        val visible = if (visibilityPx == Int.MIN_VALUE) {
            entry.getStoredEntry().ratio >= visibilityRatio
        } else {
            entry.getStoredEntry().px >= visibilityPx
        }

        return visible && (!oneTime || firedByEntry[entry.getStoredId()] != true)
    }

    fun accumulateVisibleTime(entry: ImpressionEntry, timeDiff: Long): Boolean {
        val visibleTimeMillis = visibleMillisByEntry[entry.getStoredId()]
        val nextVisibleTimeMillis = (visibleTimeMillis ?: 0L) + timeDiff

        visibleMillisByEntry[entry.getStoredId()] = nextVisibleTimeMillis

        // For example, with visibilityTimeMillis at 1000, checks adding 600 ms and 500 ms reach
        // 1100, and the child is marked fired on the second check.
        if (nextVisibleTimeMillis >= visibilityTimeMillis) {
            firedByEntry[entry.getStoredId()] = true
            return true
        }

        return false
    }
}
