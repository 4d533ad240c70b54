/*
 * Gives any logged event a default JSON form: its id, its creation time formatted with the device
 * locale on a 12-hour clock, success as the opposite of isFailed, and the event's own JSON under
 * "event".
 */
package ad.mediation

import app.analytics3.JsonSource
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

interface EventLoggable<T : AdItemBase> : JsonSource {

    val event: T

    override fun toJson(): JSONObject {
        return JSONObject().apply {
            put("eventId", event.id)
            put(
                "createdAt",
                SimpleDateFormat("yyyy. M. d. a hh:mm:ss.SSS", Locale.getDefault())
                    .format(event.createdAt),
            )
            put("success", !event.isFailed)
            put("event", event.toJson())
        }
    }
}
