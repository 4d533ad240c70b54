/*
 * Records one ad call as an ordered list of reports. These cover mediation events (request URI,
 * waterfall JSON, response, ad, errors) and per-adapter event, state, layout and error reports.
 * Each report type adds its own keys to the JSON from BaseReport.toJson and gives a short readable
 * toString. Reports whose failed flag is true, here AdapterErrorReport and ErrorEvent, split the
 * history, and isNoAdapterDestroyed looks only at what came after the last such split.
 */
package ad.mediation

import callback.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.d0_2
import com.naver.gfpsdk.internal.e_2
import com.naver.gfpsdk.internal.h_2
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.GfpAdAdapter.AdapterErrorType
import com.naver.gfpsdk.mediation.GfpAdAdapter.AdapterEventType
import com.naver.gfpsdk.mediation.GfpAdAdapter.AdapterState
import org.json.JSONObject

internal class MediationReport : AdItemBase() {

    /**
     * Tags this container as an ad-call report.
     */
    override val type = ReportKind.AD_CALL

    /**
     * Returns false when no report has failed. Otherwise it looks at the reports after the last
     * failure: the result is true if none of them is an adapter report, or if every trailing
     * adapter report has eventType DESTROYED. Example: [AdCallEvent, AdapterErrorReport,
     * AdapterStateReport(DESTROYED)] leaves one trailing report, so the result is true. A trailing
     * AdapterEventReport would make it false, since among these subclasses only AdapterStateReport
     * carries an AdapterState.
     */
    override fun isNoAdapterDestroyed(): Boolean {
        // Reports recorded after the last failed one.
        val reports: List<BaseReport> = this.reports.toList().takeLastWhile { !it.failed }
        // takeLastWhile returns the whole list when nothing failed, so a shorter list means at
        // least one failed report exists.
        if (reports.size < this.reports.size) {
            val lastAdapterReports = reports.filter { it is AdapterReport<*> }
                .map { it as AdapterReport<*> }
            if (lastAdapterReports.isNotEmpty()) {
                return lastAdapterReports.all { it.eventType == GfpAdAdapter.AdapterState.DESTROYED }
            }
            return true
        }
        return false
    }

    /**
     * 어댑터 이벤트 정보를 나타냅니다.
     *
     * @property adapterClass 어댑터 클래스.
     * @property adapterName 어댑터 이름.
     */
    abstract class AdapterReport<T>(adapter: GfpAdAdapter) : BaseReport() {
        /**
         * Taken from the runtime class of the adapter instance, so a subclass reports its concrete
         * class.
         */
        val adapterClass: Class<out GfpAdAdapter> = adapter.javaClass
        val adapterName: String = adapterClass.simpleName
        abstract val eventType: T

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                // adapterClass is written as its simple name, so this key holds the same value as
                // adapterName.
                put("adapterClass", adapterClass.simpleName)
                put("adapterName", adapterName)
                put("eventType", eventType.toString())
            }
        }
    }


    /**
     * 어댑터 이벤트 정보를 나타냅니다.
     *
     * @property adapterName 어댑터 이름.
     * @property eventType 어댑터 이벤트 유형.
     */
    class AdapterEventReport(
        adapter: GfpAdAdapter,
        override val eventType: AdapterEventType,
        val reportArgs: d0_2?
    ) : AdapterReport<AdapterEventType>(adapter) {
        override fun toJson(): JSONObject {
            return super.toJson().apply {
                // A null reportArgs passes null to wrap, which yields JSONObject.NULL, so the key
                // is still written.
                put("reportArgs", JSONObject.wrap(reportArgs?.c()))
            }
        }

        override fun toString(): String {
            return "$adapterName -> $eventType: $reportArgs"
        }
    }

    /**
     * 어댑터 상태 정보를 나타냅니다.
     *
     * @param adapter 어댑터.
     * @property state 어댑터 상태.
     */
    class AdapterStateReport(
        adapter: GfpAdAdapter,
        val state: AdapterState
    ) : AdapterReport<AdapterState>(adapter) {
        override val eventType: AdapterState
            get() = state

        override fun toString(): String {
            return "$adapterName -> $state"
        }
    }

    /**
     * 어댑터 [GfpAdAdapter] 레이아웃 리포트 정보를 나타냅니다.
     *
     * @property layoutReport 레이아웃 정보.
     * @property type 어댑터 레이아웃 타입.
     */
    class LayoutReportEvent(
        adapter: GfpAdAdapter,
        val layoutReport: ViewWrapper
    ) : AdapterReport<String>(adapter) {
        /**
         * A fixed value, so every layout entry reports LAYOUT_REPORT as its eventType, both in
         * JSON and in the base class.
         */
        val type = "LAYOUT_REPORT"
        override val eventType: String
            get() = type

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put("layoutReport", layoutReport.toJson())
            }
        }

        override fun toString(): String {
            return layoutReport.toString()
        }
    }

    /**
     * 어댑터 에러 정보를 나타냅니다.
     *
     * @property adapterName 어댑터 이름.
     * @property eventType 에러 유형.
     * @property error [GfpError] 에러 객체.
     */
    class AdapterErrorReport(
        adapter: GfpAdAdapter,
        val errorType: AdapterErrorType,
        val reportArgs: d0_2
    ) : AdapterReport<AdapterErrorType>(adapter) {
        override val eventType: AdapterErrorType
            get() = errorType
        /**
         * Read once at construction; a null b0 makes the constructor throw NullPointerException.
         */
        val error = reportArgs.b0!!

        /**
         * Makes this report a failure boundary for isNoAdapterDestroyed.
         */
        override val failed = true

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put("error", error.c())
                put("reportArgs", JSONObject.wrap(reportArgs.c()))

            }
        }

        override fun toString(): String {
            return "$adapterName -> $errorType: $error"
        }
    }

    /**
     * Common base for events about the ad call itself rather than one adapter; it adds nothing to
     * BaseReport.
     */
    abstract class MediationEvent : BaseReport()

    class AdCallEvent(
        val uri: String
    ) : MediationEvent() {
        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put("uri", uri)
            }
        }

        override fun toString(): String {
            return "AdCall requested to: $uri"
        }
    }

    class WaterfallEvent(
        val json: String
    ) : MediationEvent() {
        override fun toJson(): JSONObject {

            return super.toJson().apply {
                // The text is parsed again on each toJson call; text that is not a JSON object
                // makes the JSONObject constructor throw JSONException.
                put("waterFall", JSONObject(json))
            }
        }

        override fun toString(): String {
            // Puts the trimmed JSON between start and end markers; the final trim drops the
            // newline after the end marker.
            return buildString {
                append("------- WaterFall JSON start -------")
                appendLine()
                append(json.trim())
                appendLine()
                append("------- WaterFall JSON end -------")
                appendLine()
            }.trim()
        }
    }

    class EventReporter(
        val url: String?,
        val errorMessage: String?
    ) : MediationEvent() {

        val code: Int?
            get() {
                return idPattern
                    .find(
                        input = url ?: return null,
                    )
                    ?.groups
                    ?.get(1)
                    ?.value
                    ?.toIntOrNull()
            }

        val simpleUrl: String?
            get() {
                return simpleUrlPattern
                    .find(
                        input = url ?: return null
                    )
                    ?.groups
                    ?.get(1)
                    ?.value
                    ?: url
            }


        override fun toJson(): JSONObject {
            // Android's JSONObject.put removes the key when the value is null, so a null url,
            // errorMessage, code or simpleUrl is left out.
            return super.toJson().apply {
                put("url", url)
                put("errorMessage", errorMessage)
                put("code", code)
                put("simpleUrl", simpleUrl)
            }
        }

        override fun toString(): String {
            val dump = buildString {
                // A null errorMessage is what marks success; the code printed is whatever the url
                // path yields, possibly null.
                if (errorMessage == null) {
                    append("EventReporter: onSuccess() -> $code")
                    appendLine()
                } else {
                    append("EventReporter: onFailed() -> $errorMessage")
                    appendLine()
                }
                append("  └ $url")
                appendLine()
            }
            return dump.trim()
        }

        companion object {
            /**
             * Compiled once and shared by every EventReporter.
             */
            val idPattern = "https?://[^/]+/.*/(\\d+)/".toRegex()
            val simpleUrlPattern = "^(?:https?://)?(.+)".toRegex()
        }
    }

    /**
     * 광고 응답 이벤트를 나타냅니다.
     *
     * @property response 광고 응답 [h_2].
     */
    class ResponseEvent(
        val response: h_2
    ) : MediationEvent() {
        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put("response", response.c())
            }
        }

        override fun toString(): String {
            return "response: $response"
        }
    }

    /**
     * 광고 정보를 나타냅니다.
     *
     * @property ad [e_2] 객체.
     */
    class AdEvent(
        val ad: e_2
    ) : MediationEvent() {
        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put("ad", ad.c())
            }
        }

        override fun toString(): String {
            return "Ad: $ad"
        }
    }

    /**
     * 어댑터 클래스 정보를 나타냅니다.
     *
     * @property queries 쿼리 파라미터.
     * @property adapterClasses 어댑터 클래스 세트.
     */
    class AdapterClassesEvent<T : GfpAdAdapter>(
        val queries: Map<String, String>,
        val adapterClasses: Set<Class<out T>>
    ) : MediationEvent() {
        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put("queries", JSONObject(queries))
                put("adapterClasses", JSONObject.wrap(adapterClasses))
            }
        }

        override fun toString(): String {
            val dump = buildString {
                append("query: $queries")
                appendLine()
                append("adapterClasses: $adapterClasses")
                appendLine()
            }
            return dump.trim()
        }
    }

    /**
     * 광고 파라미터 정보를 나타냅니다.
     *
     * @property adParam [AdParam] 객체.
     */
    class AdParamEvent(
        val adParam: AdParam,
        val mediatorTypes: Set<AdAdapterType>
    ) : MediationEvent() {
        override fun toJson(): JSONObject {
            return super.toJson().apply {
                // toParamMap is called separately here and in toString, so each rendering builds
                // its own map.
                put("adParam", JSONObject.wrap(adParam.toParamMap()))
                put("mediatorTypes", JSONObject.wrap(mediatorTypes))
            }
        }

        override fun toString(): String {
            val dump = buildString {
                append("adParam: ${adParam.toParamMap()}")
                appendLine()
                append("mediatorTypes: $mediatorTypes")
                appendLine()
            }
            return dump.trim()
        }
    }

    /**
     * 발생하는 광고 에러 정보를 나타냅니다.
     *
     * @property error [GfpError] 에러 객체.
     */
    class GfpErrorEvent(
        val error: GfpError
    ) : MediationEvent() {
        /**
         * Unlike ErrorEvent, this keeps the failed flag inherited from BaseReport, so it is not
         * forced to split the history.
         */
        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put("error", error.c())
            }
        }

        override fun toString(): String {
            return "GfpError: $error"
        }
    }

    class ErrorEvent(
        val error: GfpError
    ) : MediationEvent() {

        /**
         * Forces this event to count as a failure in isNoAdapterDestroyed; this is its only
         * difference from GfpErrorEvent.
         */
        override val failed = true

        override fun toJson(): JSONObject {
            return super.toJson().apply {
                put("error", error.c())
            }
        }

        override fun toString(): String {
            return "GfpError: $error"
        }
    }
}
