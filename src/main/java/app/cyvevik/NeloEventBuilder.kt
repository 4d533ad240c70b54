/*
 * Fills a JSONObject with an error report: level, the context's category, full stack trace,
 * message, cause and current breadcrumbs. The caller-supplied extras are written last.
 */
package app.cyvevik

import errorlog.NeloErrorContext
import org.json.JSONObject
import java.io.PrintWriter
import java.io.StringWriter

class NeloEventBuilder(
    private val errorContext: NeloErrorContext,
    private val exception: Throwable,
    private val extras: Map<String, String>
) : (JSONObject) -> Unit {

    override fun invoke(p1: JSONObject) {
        p1.put("logLevel", "ERROR")
        p1.put("errorCategory", errorContext.category)
        val stringWriter = StringWriter()
        exception.printStackTrace(PrintWriter(stringWriter))
        p1.put("Exception", stringWriter.toString())
        p1.put("body", exception.message)
        p1.put("Cause", exception.cause?.toString())
        p1.put("breadcrumbs", AssetEntry.breadcrumbs.items.toString())
        // Extras go in last, so an extra whose key matches an earlier field replaces that field's
        // value.
        for ((k, v) in extras) {
            p1.put(k, v)
        }
    }
}
