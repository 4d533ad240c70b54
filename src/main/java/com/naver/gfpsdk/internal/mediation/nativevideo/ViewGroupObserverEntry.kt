/*
 * Holds the visibility entries of a container's items, each tagged with a position or index.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import viewobserver.Fulfillable

internal data class ViewGroupObserverEntry(
    val itemObserverEntries: List<ViewObserverEntryWithId>
) : Fulfillable {
    val visibleItemPositions: Set<Int>
        get() = itemObserverEntries.filter { it.entry.hasIntersectingPixels() }
            .map { it.id }
            .toSet()

    /**
     * The hash depends on the set of ids, not their order: ids [3, 1] and [1, 3] both hash the
     * string "1,3".
     */
    val positionsHash: Int
        get() = itemObserverEntries.map { it.id }.sorted().joinToString(",").hashCode()

    fun hasItems() = itemObserverEntries.isNotEmpty()

    /**
     * Filters [itemObserverEntries] list.
     */
    fun filter(predicate: (ViewObserverEntryWithId) -> Boolean): ViewGroupObserverEntry {
        // Returns a new entry and leaves this one unchanged.
        return ViewGroupObserverEntry(itemObserverEntries.filter(predicate))
    }
}
