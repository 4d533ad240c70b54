/*
 * Fires once an observed view entry is attached, then reports itself as invalidated through the
 * fired flag. Reset replaces the remembered entry with ViewObserverEntry.EMPTY.
 */
package app.cyvevik

import viewobserver.Fulfillable
import viewobserver.ObserverContextCallback
import viewobserver.ObserverEntryBase
import viewobserver.ViewObserverEntry

internal class ObserverEntryHandler(
    callback: ObserverContextCallback
) : ObserverEntryBase(callback) {
    /**
     * Reading this before setOldObserverEntry or reset has run throws, because it is lateinit.
     */
    private lateinit var oldObserverEntry: ViewObserverEntry

    override fun getOldObserverEntry(): Fulfillable {
        return oldObserverEntry
    }

    override fun isInvalidated(): Boolean {
        return fired.get()
    }

    override fun setOldObserverEntry(observerEntry: Fulfillable) {
        oldObserverEntry = observerEntry as ViewObserverEntry
    }

    /**
     * Any Fulfillable that is not a ViewObserverEntry makes this cast throw ClassCastException.
     */
    override fun internalCheck(observerEntry: Fulfillable) {
        val entry = observerEntry as ViewObserverEntry
        if (entry.isAttached) {
            fire(entry)
            fired.set(true)
        }
    }

    override fun reset(reset: Boolean) {
        super.reset(reset)
        oldObserverEntry = ViewObserverEntry.EMPTY
    }
}
