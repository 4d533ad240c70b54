package event

import org.json.JSONObject

/**
 * A GA4 event as the JSON object Ga4Tracker.sendGa4Data reads.
 */
object AnalyticsEvent {

    /** An event holding each value under the key that follows it. */
    @JvmStatic
    fun create(value1: String, key1: String, value2: String, key2: String): JSONObject =
        JSONObject().put(key1, value1).put(key2, value2)
}
