/*
 * Filters view group observer entries down to their visible items and fires the result. The
 * observer reports itself invalidated once all of its impression contexts are invalidated. The
 * secondary constructor builds a callback that hands each fired entry to the contexts that are
 * still valid.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import viewobserver.ObserverContextCallback

internal class ViewGroupImpressionObserver(
    callback: ObserverContextCallback<ViewGroupObserverEntry>,
    private val viewGroupImpressionContexts: List<ViewGroupImpressionContext>
) : AbstractInvalidatingCallback<ViewGroupObserverEntry>(callback) {

    override var oldObserverEntry =
        ViewGroupObserverEntry(listOf())

    /**
     * An empty context list makes this true, because all returns true for an empty collection.
     */
    override val isInvalidated
        get() = viewGroupImpressionContexts.all {
            it.isInvalidated
        }

    // Forwards each new entry to every context that is still valid
    constructor(viewGroupImpressionContexts: List<ViewGroupImpressionContext>) : this(
        ObserverContextCallback { _, newEntry ->
            for (viewGroupImpressionContext in viewGroupImpressionContexts) {
                if (!viewGroupImpressionContext.isInvalidated) {
                    viewGroupImpressionContext.check(newEntry)
                }
            }
        },
        viewGroupImpressionContexts
    )

    override fun internalCheck(observerEntry: ViewGroupObserverEntry) {
        // Only visible items are kept, and an empty result fires nothing.
        with(observerEntry.filter { it.entry.isVisible }) {
            if (hasItems()) {
                fire(this)
            }
        }
    }
}
