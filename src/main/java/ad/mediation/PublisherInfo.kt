/*
 * Publisher and optional service codes, exposed both as a JSON object and as human-readable lines.
 */
package ad.mediation

import app.analytics3.JsonSource
import org.json.JSONObject

data class PublisherInfo(
    val publisher: String,
    val service: String?
) : JsonSource {
    override val json: JSONObject
        get() = JSONObject().apply {
            put("publisher", publisher)
            // Putting a null service removes the key, so the JSON then holds only the publisher.
            put("service", service)
        }

    override fun toString(): String = buildString {
        appendLine("Publisher Code: " + publisher)
        // The service line is skipped when the service is null or empty, and trim removes the
        // trailing newline.
        service?.takeIf { it.isNotEmpty() }?.also {
            appendLine("Service Code: $it")
        }
    }.trim()

}
