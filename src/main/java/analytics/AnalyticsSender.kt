/*
 * Passes the JSON object unchanged to Ga4Tracker.sendGa4Data.
 */
package analytics

import org.json.JSONObject

/**
 * Sends an event built by AnalyticsUtil to GA4.
 */
object AnalyticsSender {

    fun send(event: JSONObject) {
        Ga4Tracker.sendGa4Data(event)
    }
}
