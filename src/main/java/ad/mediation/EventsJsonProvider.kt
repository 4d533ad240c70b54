/*
 * Turns every event in the shared event store into JSON under an "events" array and returns it
 * pretty-printed with four-space indentation, so each call reflects the store's current contents.
 */
package ad.mediation

import ad.AdCallEventLog
import org.json.JSONArray
import org.json.JSONObject

class EventsJsonProvider : () -> String {
    override fun invoke(): String = JSONObject().apply {
        put(
            "events", JSONArray(
                AdCallEventLog.EventStore.allEvents.map { it.toJson() }
            )
        )
    }.toString(4)

    companion object {
        @JvmField
        val instance = EventsJsonProvider()
    }
}
