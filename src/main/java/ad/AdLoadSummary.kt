/*
 * Collects the timestamps and outcome of one ad load, plus per-adapter responses, and renders them
 * as JSON with latencies derived from pairs of timestamps. The caller fills the nullable fields as
 * the load progresses and must assign both lateinit lists before calling toJson or toString. A
 * missing timestamp yields a latency of 0, and a missing name yields the string "null".
 */
package ad

import com.naver.gfpsdk.GfpError
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A summary of the ad load task which includes key metrics such as latency.
 */
class AdLoadSummary {
    var requestId: String? = null
    var requestStartTime: Long? = null
    var adCallEndTime: Long? = null
    var adapterStartTime: Long? = null
    var loadEndTime: Long? = null
    var loadedAdapterName: String? = null
    lateinit var adapterResponses: List<AdapterResponse>
    lateinit var errors: List<GfpError>

    fun toJson(): JSONObject {
        // Copies the mutable properties into locals so the null checks smart-cast them and the
        // subtraction uses the checked values.
        val adCallEndTime = adCallEndTime
        val loadEndTime = loadEndTime
        val requestStartTime = requestStartTime
        return JSONObject().apply {
            put("requestId", requestId ?: "null")

            // For example, requestStartTime 1000 and adCallEndTime 1250 give 250; if either is
            // null the key still appears, with 0.
            put("adCallLatency",
                when {
                    requestStartTime != null && adCallEndTime != null -> {
                        adCallEndTime - requestStartTime
                    }
                    else -> 0L
                }
            )

            // Measured from the same request start as adCallLatency, but ending at loadEndTime.
            put("totalLoadLatency",
                when {
                    requestStartTime != null && loadEndTime != null -> {
                        loadEndTime - requestStartTime
                    }
                    else -> 0L
                }
            )

            val adapterStartTime = adapterStartTime
            // Shares loadEndTime with the total latency but starts at adapterStartTime; a start of
            // 1300 and an end of 1900 give 600.
            put("adapterLoadLatency",
                when {
                    adapterStartTime != null && loadEndTime != null -> {
                        loadEndTime - adapterStartTime
                    }
                    else -> 0L
                }
            )

            put("loadedAdapterName", loadedAdapterName ?: "null")

            val adapterResponsesJson = JSONArray()
            adapterResponses.forEach { adapterResponsesJson.put(it.toJson()) }
            put("adapterResponses", adapterResponsesJson)

            val errorsJson = JSONArray()
            errors.forEach { errorsJson.put(it.c()) }
            put("errors", errorsJson)
        }
    }

    /**
     * Pretty-prints with an indent of two spaces; only JSONException is caught, so an unassigned
     * lateinit list still throws.
     */
    override fun toString(): String {
        return try {
            toJson().toString(2)
        } catch (e: JSONException) {
            "Error forming toString output."
        }
    }

    /**
     * A response of an adapter from the ad load task.
     */
    class AdapterResponse {
        var adapterName: String? = null
        var loadStartTime: Long? = null
        var loadEndTime: Long? = null
        var loadErrorEndTime: Long? = null
        var error: GfpError? = null

        fun toJson(): JSONObject {
            return JSONObject().apply {
                put("adapterName", adapterName ?: "null")

                val loadStartTime = loadStartTime
                val loadEndTime = loadEndTime
                // Both adapter latencies are measured from loadStartTime; whichever end time is
                // null reports 0.
                put("loadLatency",
                    when {
                        loadStartTime != null && loadEndTime != null -> {
                            loadEndTime - loadStartTime
                        }
                        else -> 0L
                    }
                )

                val loadErrorEndTime = loadErrorEndTime
                put("loadErrorLatency",
                    when {
                        loadStartTime != null && loadErrorEndTime != null -> {
                            loadErrorEndTime - loadStartTime
                        }
                        else -> 0L
                    }
                )

                put("error", error?.c() ?: "null")
            }
        }

        override fun toString(): String {
            return try {
                toJson().toString(2)
            } catch (e: JSONException) {
                "Error forming toString output."
            }
        }
    }
}
