/*
 * Remembers the last observed view entry and fires only when a checked entry is not equal to it;
 * invalidation is always ignored, and reset clears the stored entry back to EMPTY.
 */
package app.cyvevik

import viewobserver.Fulfillable
import viewobserver.ObserverContextCallback
import viewobserver.ObserverEntryBase
import viewobserver.ViewObserverEntry

internal class ObserverEntryTracker(observerContextCallback: ObserverContextCallback) : ObserverEntryBase(observerContextCallback) {
    var observerEntry: ViewObserverEntry = ViewObserverEntry.EMPTY

    override fun reset(isVisible: Boolean) {
        super.reset(isVisible)
        observerEntry = ViewObserverEntry.EMPTY
    }

    override fun isInvalidated(): Boolean {
        // ignore invalidation
        return false
    }

    override fun getOldObserverEntry(): Fulfillable {
        return observerEntry
    }

    override fun setOldObserverEntry(observerEntry: Fulfillable?) {
        // The cast throws for null or any Fulfillable that is not a ViewObserverEntry.
        this.observerEntry = observerEntry as ViewObserverEntry
    }

    override fun internalCheck(observerEntry: Fulfillable?) {
        observerEntry as ViewObserverEntry
        // This method doesn't store the new entry itself, so it changes only through
        // setOldObserverEntry or reset.
        if (observerEntry != this.observerEntry) {
            fire(observerEntry)
        }
    }
}
