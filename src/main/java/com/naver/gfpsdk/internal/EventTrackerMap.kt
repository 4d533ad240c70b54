/*
 * Groups trackers by marker, keeping insertion order.
 */
package com.naver.gfpsdk.internal

class EventTrackerMap :
    MutableMap<TrackingUnit.Marker2, MutableList<TrackingUnit>> by LinkedHashMap<TrackingUnit.Marker2, MutableList<TrackingUnit>>() {
    fun addEventTrackers(key: TrackingUnit.Marker2, eventTrackers: List<TrackingUnit>) {
        // addAll returns a non-null Boolean, so the elvis branch runs only for an absent key,
        // storing a copy.
        this[key]?.run {
            addAll(eventTrackers)
        } ?: run {
            this[key] = eventTrackers.toMutableList()
        }
    }
}
