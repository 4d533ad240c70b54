/*
 * Holds sixteen lists of non-progress trackers, one per tracking event, and converts them to and
 * from JSON, an Android Parcel and a per-event map. EventTrackingParser builds an instance from a
 * JSON object: under each event's key it reads an array of objects and turns each "url" string
 * into a tracker tagged with that event, and toJson writes the same shape back. writeToParcel
 * stores each list as a count followed by its trackers, and EventTrackingCreator reads them back
 * in one fixed order. The constructor order, the write order and the read order must therefore
 * stay aligned.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import jsonparser.JsonParser
import org.json.JSONArray
import org.json.JSONObject

internal data class EventTracking constructor(
    val ackImpressions: ArrayList<NonProgressEventTracker>,
    val clicks: ArrayList<NonProgressEventTracker>,
    val completions: ArrayList<NonProgressEventTracker>,
    val mute: ArrayList<NonProgressEventTracker>,
    val attached: ArrayList<NonProgressEventTracker>,
    val renderedImpressions: ArrayList<NonProgressEventTracker>,
    val viewableImpressions: ArrayList<NonProgressEventTracker>,
    val loadErrors: ArrayList<NonProgressEventTracker>,
    val startErrors: ArrayList<NonProgressEventTracker>,
    val lazyRenderMediaFailed: ArrayList<NonProgressEventTracker>,
    val closed: ArrayList<NonProgressEventTracker>,
    val vImp1px: ArrayList<NonProgressEventTracker>,
    val vImp100: ArrayList<NonProgressEventTracker>,
    val vImp100p: ArrayList<NonProgressEventTracker>,
    val bounce: ArrayList<NonProgressEventTracker>,
    val priv: ArrayList<NonProgressEventTracker>,
) : Parcelable {

    /**
     * Filled once at construction by pairing each list with its TrackingEvent. As a body property
     * it is not part of the data class's equals, hashCode or copy, which use only the sixteen
     * constructor lists.
     */
    val eventsByType: EventTrackerMap = EventTrackerMap().apply {
        addEventTrackers(TrackingEvent.ACK_IMPRESSION, ackImpressions)
        addEventTrackers(TrackingEvent.CLICKED, clicks)
        addEventTrackers(TrackingEvent.COMPLETED, completions)
        addEventTrackers(TrackingEvent.MUTED, mute)
        addEventTrackers(TrackingEvent.ATTACHED, attached)
        addEventTrackers(TrackingEvent.RENDERED_IMPRESSION, renderedImpressions)
        addEventTrackers(TrackingEvent.VIEWABLE_IMPRESSION, viewableImpressions)
        addEventTrackers(TrackingEvent.LOAD_ERROR, loadErrors)
        addEventTrackers(TrackingEvent.START_ERROR, startErrors)
        addEventTrackers(TrackingEvent.LAZY_RENDER_MEDIA_FAILED, lazyRenderMediaFailed)
        addEventTrackers(TrackingEvent.CLOSED, closed)
        addEventTrackers(TrackingEvent.V_IMP_1PX, vImp1px)
        addEventTrackers(TrackingEvent.V_IMP_100, vImp100)
        addEventTrackers(TrackingEvent.V_IMP_100P, vImp100p)
        addEventTrackers(TrackingEvent.BOUNCE, bounce)
        addEventTrackers(TrackingEvent.PRIV, priv)
    }

    /**
     * Every event key is written, even for an empty list, which produces an empty array rather
     * than a missing key. For example, clicks holding one tracker produces that event's key mapped
     * to a single object holding its "url".
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            putEvents(TrackingEvent.ACK_IMPRESSION, ackImpressions)
            putEvents(TrackingEvent.CLICKED, clicks)
            putEvents(TrackingEvent.COMPLETED, completions)
            putEvents(TrackingEvent.MUTED, mute)
            putEvents(TrackingEvent.ATTACHED, attached)
            putEvents(TrackingEvent.RENDERED_IMPRESSION, renderedImpressions)
            putEvents(TrackingEvent.VIEWABLE_IMPRESSION, viewableImpressions)
            putEvents(TrackingEvent.LOAD_ERROR, loadErrors)
            putEvents(TrackingEvent.START_ERROR, startErrors)
            putEvents(TrackingEvent.LAZY_RENDER_MEDIA_FAILED, lazyRenderMediaFailed)
            putEvents(TrackingEvent.CLOSED, closed)
            putEvents(TrackingEvent.V_IMP_1PX, vImp1px)
            putEvents(TrackingEvent.V_IMP_100, vImp100)
            putEvents(TrackingEvent.V_IMP_100P, vImp100p)
            putEvents(TrackingEvent.BOUNCE, bounce)
            putEvents(TrackingEvent.PRIV, priv)
        }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size followed by each tracker's own writeToParcel payload, with
     * no class name. For example, two clicks write the int 2 and then two tracker payloads.
     * Because no class name is stored, the reader must call NonProgressEventTracker.CREATOR
     * directly and read the lists in this exact order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(ackImpressions.size)
            ackImpressions.forEach { it.writeToParcel(this, flags) }
            writeInt(clicks.size)
            clicks.forEach { it.writeToParcel(this, flags) }
            writeInt(completions.size)
            completions.forEach { it.writeToParcel(this, flags) }
            writeInt(mute.size)
            mute.forEach { it.writeToParcel(this, flags) }
            writeInt(attached.size)
            attached.forEach { it.writeToParcel(this, flags) }
            writeInt(renderedImpressions.size)
            renderedImpressions.forEach { it.writeToParcel(this, flags) }
            writeInt(viewableImpressions.size)
            viewableImpressions.forEach { it.writeToParcel(this, flags) }
            writeInt(loadErrors.size)
            loadErrors.forEach { it.writeToParcel(this, flags) }
            writeInt(startErrors.size)
            startErrors.forEach { it.writeToParcel(this, flags) }
            writeInt(lazyRenderMediaFailed.size)
            lazyRenderMediaFailed.forEach { it.writeToParcel(this, flags) }
            writeInt(closed.size)
            closed.forEach { it.writeToParcel(this, flags) }
            writeInt(vImp1px.size)
            vImp1px.forEach { it.writeToParcel(this, flags) }
            writeInt(vImp100.size)
            vImp100.forEach { it.writeToParcel(this, flags) }
            writeInt(vImp100p.size)
            vImp100p.forEach { it.writeToParcel(this, flags) }
            writeInt(bounce.size)
            bounce.forEach { it.writeToParcel(this, flags) }
            writeInt(priv.size)
            priv.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventTracking> = EventTrackingCreator()

        /**
         * Maps each tracker to an object holding only its uri under "url" and stores the array
         * under the event's eventKey, the same key parseEvents reads.
         */
        private fun JSONObject.putEvents(
            event: TrackingEvent,
            trackers: List<NonProgressEventTracker>,
        ) {
            val events = trackers.map {
                JSONObject().apply {
                    put("url", it.uri)
                }
            }
            put(event.eventKey, JSONArray(events))
        }
    }

    internal object EventTrackingParser : JsonParser<EventTracking?> {

        /**
         * A null json yields null. Any exception thrown while building the sixteen lists is caught
         * by runCatching and also becomes null, so a single malformed entry discards the whole
         * result instead of only that event.
         */
        override fun parse(json: JSONObject?): EventTracking? = runCatching {
            json?.run {
                EventTracking(
                    parseEvents(TrackingEvent.ACK_IMPRESSION),
                    parseEvents(TrackingEvent.CLICKED),
                    parseEvents(TrackingEvent.COMPLETED),
                    parseEvents(TrackingEvent.MUTED),
                    parseEvents(TrackingEvent.ATTACHED),
                    parseEvents(TrackingEvent.RENDERED_IMPRESSION),
                    parseEvents(TrackingEvent.VIEWABLE_IMPRESSION),
                    parseEvents(TrackingEvent.LOAD_ERROR),
                    parseEvents(TrackingEvent.START_ERROR),
                    parseEvents(TrackingEvent.LAZY_RENDER_MEDIA_FAILED),
                    parseEvents(TrackingEvent.CLOSED),
                    parseEvents(TrackingEvent.V_IMP_1PX),
                    parseEvents(TrackingEvent.V_IMP_100),
                    parseEvents(TrackingEvent.V_IMP_100P),
                    parseEvents(TrackingEvent.BOUNCE),
                    parseEvents(TrackingEvent.PRIV),
                )
            }
        }.getOrNull()

        /**
         * Each array element must carry a "url" string. The event passed in is stored on every
         * tracker, so trackers keep their category after a round trip.
         */
        private fun JSONObject.parseEvents(event: TrackingEvent): ArrayList<NonProgressEventTracker> {
            return optJSONArray(event.eventKey).toArrayList {
                NonProgressEventTracker(event, requireString("url"))
            }
        }
    }

    /**
     * Restores an instance from the layout written by writeToParcel.
     */
    class EventTrackingCreator : Parcelable.Creator<EventTracking> {
        override fun createFromParcel(parcel: Parcel): EventTracking {
            // Reads one int as the count and then creates that many trackers from the current
            // parcel position. Each call therefore consumes exactly one list's block.
            fun Parcel.readTrackerList(): ArrayList<NonProgressEventTracker> {
                return mutableListOf<NonProgressEventTracker>().apply {
                    repeat(readInt()) {
                        add(NonProgressEventTracker.CREATOR.createFromParcel(this@readTrackerList))
                    }
                }.toCollection(arrayListOf())
            }

            // Kotlin evaluates arguments left to right, so the sixteen reads consume the blocks in
            // the same order writeToParcel wrote them.
            return EventTracking(
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
                parcel.readTrackerList(),
            )
        }

        /**
         * Required by Parcelable.Creator and returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<EventTracking?> {
            return arrayOfNulls(size)
        }
    }
}
