/*
 * Builds a one-shot summary of an ad load event, with every field computed once in init. It
 * records the publisher banner and native options, the first cache error message, whether the
 * final event was served from cache, and a pretty-printed dump of the last cache record. toJson
 * adds these fields to the EventLoggable base JSON. toString gives only the short status text.
 */
package ad.mediation

import org.json.JSONObject

class EventReport(override val event: AdLoadEvent): EventLoggable<AdLoadEvent>, JsonSource
{
    val sdkInfo: PublisherInfo
    val errorMessage: String?
    val cached: Boolean
    val eventDump: String?
    val reportText: String

    init
    {
        sdkInfo = PublisherInfo(
                AdInspectorDefaults.defaultBannerOptions.value,
                AdInspectorDefaults.defaultNativeOptions.value)

        val events = this.event.events.toList()
        val errorEvent = events.filterIsInstance<AdLoadEvent.ErrorCacheEvent>().firstOrNull()
        errorMessage = errorEvent?.errorMessage

        val lastEvent = events.lastOrNull()
        // This is true only when the very last event is a CacheRecord whose source is CACHE. An
        // empty list, or any other event type at the end, gives false.
        cached = (lastEvent is AdLoadEvent.CacheRecord) && (lastEvent.source == AdLoadEvent.CacheRecord.CacheSource.CACHE)

        // Takes the last CacheRecord anywhere in the list, reparses its json string and re-indents
        // it by four spaces. The result is null when no record exists or its json is null; text
        // that is not valid JSON makes JSONObject throw.
        eventDump = events.filterIsInstance<AdLoadEvent.CacheRecord>().lastOrNull()?.json?.let { JSONObject(it).toString(4) }
        val builder = StringBuilder()
        // reportText ends up as just the first error message, or the success text when there is no
        // ErrorCacheEvent; trim drops the trailing newline.
        builder.append(errorMessage ?: "Initialization success").append("\n")
        reportText = builder.toString().trim()

        // The detailed report text is built but not stored
        val fullReport = (sdkInfo.toString() + "\n" + "Success: " + !event.hasError()
                + "\n\n------- Event dump start -------\n" + event
                + "\n------- Event dump end -------\n\n------- End of report -------\n").trim()
    }

    override fun toJson() : JSONObject
    {
        // A null errorMessage makes put remove that key rather than store a null value.
        val obj = super<EventLoggable>.toJson()

        obj.put("publisherCode", this.sdkInfo.toJson())
        obj.put("isCached", this.cached)
        obj.put("errorMessage", this.errorMessage)

        return obj
    }

    override fun toString(): String
    {
        return reportText
    }
}
