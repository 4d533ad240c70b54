/*
 * Shows the details of one ad report as a scrolling list of labels and text blocks. Each concrete
 * tab turns a Report, looked up by the key passed to its constructor, into InspectorItems in
 * buildItems. The base class inflates the list layout, looks the report up once the view exists,
 * and hands the items to an InspectorListAdapter. ConfigTab lists global settings and ad
 * parameters, RequestLogsTab lists request, event and internal log entries, and MediationLogsTab
 * works out per-adapter load timings. The companion helpers render maps as text with bold keys and
 * turn millisecond spans into seconds.
 */
package ad.mediation

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.toolkit.IntentClickHandler
import com.tellania.app.R
import com.naver.gfpsdk.internal.b_2
import com.naver.gfpsdk.mediation.GfpAdAdapter
import ad.AdLoadSummary.AdapterResponse
import ad.AdParam
import ad.ThemeMode
import ad.mediation.InspectorListAdapter.InspectorItem
import ad.mediation.InspectorListAdapter.InspectorItem.LabelItem
import ad.mediation.InspectorListAdapter.InspectorItem.TextFoldableItem
import ad.mediation.InspectorListAdapter.InspectorItem.TextItem
import ad.mediation.MediationReport.AdapterErrorReport
import java.util.Collections

/**
 * The reportKey is used only as the argument to Report.find in onViewCreated, and whatever that
 * returns decides whether buildItems runs.
 */
abstract class AdInspectorTabFragment(private val reportKey: String? = null) : Fragment() {

    /**
     * The first read must come after onCreateView has returned a view, or view!! throws. The value
     * is looked up in the current view on each read.
     */
    private val listView: ListView get() = view!!.findViewById(R.id.gfp__ad__inspector_list)
    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * each new ListView in onViewCreated.
     */
    private val adapter = InspectorListAdapter()

    /**
     * Called at most once per view creation and only with a non-null report; the order of the
     * returned list is the order in which rows appear.
     */
    abstract fun buildItems(report: Report): List<InspectorItem>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.gfp__ad__inspector_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs here rather than in onCreateView because listView reads the fragment's view,
        // which is set only after onCreateView returns.
        listView.adapter = adapter
        val report = Report.find(reportKey)
        // When Report.find gives null, buildItems is skipped and the list shows no rows.
        val items = report?.let { buildItems(it) } ?: emptyList()
        adapter.items = items

        // Items are assigned before the list is told to refresh, so the redraw sees the new rows.
        adapter.notifyDataSetChanged()
    }

    /**
     * Config tab content: global settings, then the report's params split by
     * AdParam.RESERVED_KEYS.
     */
    class ConfigTab(reportKey: String? = null) : AdInspectorTabFragment(reportKey) {
        override fun buildItems(report: Report): List<InspectorItem> {
            val params = report.params
            val appProperties = b_2.a.g()
            // Gives "default" only when the configured handler is an IntentClickHandler or a
            // subclass of it; any other handler shows as "custom".
            val clickHandler = if (appProperties.clickHandler is IntentClickHandler) "default" else "custom"
            // The global block and the reserved-params block are always present, and a reserved
            // filter that leaves an empty map renders as blank text. The extra-params label and
            // block are appended only when at least one key falls outside RESERVED_KEYS. The theme
            // is cast to ThemeMode and throws ClassCastException if it is anything else.
            return listOf(
                LabelItem(getString(R.string.gfp__ad__inspector_ad_log_tab_global_ad_configurations)),
                TextItem(
                    formatMap(
                        mapOf(
                            "bannerAdRequestTimeout" to formatLatency(appProperties.bannerAdRequestTimeout),
                            "videoAdRequestTimeout" to formatLatency(appProperties.videoAdRequestTimeout),
                            "unifiedAdRequestTimeout" to formatLatency(appProperties.unifiedAdRequestTimeout),
                            "rewardedAdRequestTimeout" to formatLatency(appProperties.rewardedAdRequestTimeout),
                            "interstitialAdRequestTimeout" to formatLatency(appProperties.interstitialAdRequestTimeout),
                            "clickHandler" to clickHandler,
                            "muteAudio" to appProperties.muteAudio,
                            "theme" to (appProperties.theme as ThemeMode).value,
                            "sdkVersion" to "8.10.3",
                            "phase" to "real",
                            "omidPartnerName" to "ExampleCorp"
                        ), 0
                    )
                ),
                LabelItem(getString(R.string.gfp__ad__inspector_ad_log_tab_ad_params)),
                TextItem(formatMap(params.filterKeys { it in AdParam.RESERVED_KEYS }, 0)),
            ) + if (params.filterKeys { it !in AdParam.RESERVED_KEYS }
                    .isNotEmpty()
            ) listOf(
                LabelItem(getString(R.string.gfp__ad__inspector_ad_log_tab_extra_params)),
                TextItem(formatMap(params.filterKeys { it !in AdParam.RESERVED_KEYS }, 0))
            ) else listOf()
        }

    }

    /**
     * Request tab: a header of identifiers, the ad call and waterfall entries, one entry per event
     * reporter, and the internal log events sorted by LabelComparator.
     */
    class RequestLogsTab(reportKey: String? = null) : AdInspectorTabFragment(reportKey) {
        override fun buildItems(report: Report): List<InspectorItem> = listOf(
            TextItem(
                formatMap(
                    mapOf(
                        "adViewType" to report.adViewType,
                        "adUnitId" to report.adUnitId,
                        "providerName" to report.providerName,
                        "logId" to report.logInfo.logId
                    ), 0
                )
            ),
            LabelItem(getString(R.string.gfp__ad__inspector_ad_log_tab_ad_request_logs)),
            TextFoldableItem(
                report.adCall?.uri?.let { Uri.parse(it).host } ?: "S2S Reqeust",
                report.adCall?.getEventName(),
                report.adCall?.uri
            ),
            TextFoldableItem(
                getString(R.string.gfp__ad__inspector_ad_log_tab_waterfall),
                null,
                report.waterfallUrl
            ),
            LabelItem(getString(R.string.gfp__ad__inspector_ad_log_tab_event_logs)),
            report.eventReporters.map {
                // Each event reporter becomes one foldable row, titled by its simple URL shortened
                // for display.
                TextFoldableItem(
                    it.getSimpleUrl()?.let {
                        // A title longer than 30 characters keeps its first 30 plus "...", so a
                        // 31-character URL becomes 33 characters, while one of exactly 30 is left
                        // as is. A null simple URL gives a null title.
                        if (30 < it.length) {
                            it.substring(0, 30) + "..."
                        } else {
                            it
                        }
                    },
                    it.getDisplayUrl(),
                    it.url
                )
            },
            LabelItem(getString(R.string.gfp__ad__inspector_ad_log_tab_internal_logs)),
            (report.baseReports +
                    (if (report.hasResponse()) listOfNotNull(report.response) else emptyList()) +
                    report.adapterGroups.flatMap { it.adapterReports })
                .sortedWith(LabelComparator())
                .mapNotNull {
                    // Internal logs combine the base reports, the response only when hasResponse()
                    // is true, and the adapter reports of all groups. After sorting, response
                    // events become MEDIATION_EMPTY rows with no details and error events become
                    // MEDIATION_ERROR rows with their text. Adapter reports become rows named by
                    // event type, with details only when noAdapterDestroyed is true, and any other
                    // report type is dropped.
                    when (it) {
                        is MediationReport.ResponseEvent -> TextFoldableItem(
                            "MEDIATION_EMPTY", it.getEventName(), null
                        )

                        is MediationReport.ErrorEvent -> TextFoldableItem(
                            "MEDIATION_ERROR", it.getEventName(),
                            it.toString()
                        )

                        is MediationReport.AdapterReport -> TextFoldableItem(
                            it.getEventType().toString(), it.getEventName(),
                            it.takeIf { it.noAdapterDestroyed }?.toString()
                        )

                        else -> null
                    }
                }
        ).flatMap {
            // The listOf above mixes single items with lists, so its element type is Any. This
            // step flattens it by expanding iterables and keeping only InspectorItem elements, so
            // any other value is dropped silently.
            when (it) {
                is InspectorItem -> listOf(it)
                is Iterable<*> -> it.filterIsInstance<InspectorItem>()
                else -> emptyList()
            }
        }
    }

    /**
     * Mediation tab: a latency summary followed by one block per adapter group.
     */
    class MediationLogsTab(reportKey: String? = null) : AdInspectorTabFragment(reportKey) {
        override fun buildItems(report: Report): List<InspectorItem> {
            // The start time comes from the start report and the stop time from the response.
            // Either may be null, which makes every latency that needs it 0.
            val startTime = report.startReport?.timestamp
            val stopTime = report.response?.timestamp
            val requestId = report.response?.response?.requestId

            val errors = report.events.mapNotNull {
                when (it) {
                    is MediationReport.ErrorEvent -> it.error
                    is MediationReport.GfpErrorEvent -> it.error
                    is MediationReport.AdapterErrorReport -> it.error
                    else -> null
                }
            }

            // One tracker per adapter group, in group order. The name comes from the group's first
            // report, the start from its first REQUESTED report and the end from its first LOADED
            // report. Error time and error are filled only when the first OCCURRED_LOAD_ERROR
            // report is an AdapterErrorReport.
            val mediationTrackers = report.adapterGroups.map {
                AdapterResponse().apply {
                    adapterName = it.adapterReports.firstOrNull()?.adapterName
                    loadStartTime =
                        it.adapterReports.firstOrNull { it.getEventType() == GfpAdAdapter.AdapterState.REQUESTED }?.timestamp
                    loadEndTime =
                        it.adapterReports.firstOrNull { it.getEventType() == GfpAdAdapter.AdapterState.LOADED }?.timestamp
                    it.adapterReports.firstOrNull { it.getEventType() == GfpAdAdapter.AdapterErrorType.OCCURRED_LOAD_ERROR }
                        ?.let {
                            if (it is AdapterErrorReport) {
                                loadErrorEndTime = it.timestamp
                                error = it.error
                            }
                        }
                }
            }

            // Only the last group feeds the summary's adapter and total load latencies; with no
            // groups both are null and those latencies show 0.
            val latestMediaion = mediationTrackers.lastOrNull()
            val loadStartTime = latestMediaion?.loadStartTime
            val loadEndTime = latestMediaion?.loadEndTime

            // A missing timestamp makes its latency 0 instead of removing the row. Example: a
            // start at 1000 and a response at 1250 give adCallLatency 250 ms, shown as 0.25s, and
            // a last group loading from 1300 to 1800 gives adapterLoadLatency 0.5s and
            // totalLoadLatency 0.8s.
            return listOf(
                LabelItem(getString(R.string.gfp__ad__inspector_ad_log_tab_summary)),
                TextItem(
                    formatMap(
                        mapOf(
                            "adCallLatency" to formatLatency(if (startTime != null && stopTime != null) stopTime - startTime else 0),
                            "adapterLoadLatency" to formatLatency(if (loadStartTime != null && loadEndTime != null) loadEndTime - loadStartTime else 0),
                            "requestId" to requestId,
                            "totalLoadLatency" to formatLatency(
                                if (startTime != null && loadEndTime != null) loadEndTime - startTime else 0
                            ),
                        ), 0
                    )
                ),
                LabelItem(getString(R.string.gfp__ad__inspector_ad_log_tab_mediation_logs)),
            ) + Collections.unmodifiableList(mediationTrackers).map {
                // A null error is shown as the text null, because formatMap puts values into a
                // string template. loadErrorLatency and loadLatency each show 0.0s unless both of
                // their timestamps are set.
                TextItem(
                    formatMap(
                        mapOf(
                            "adapterName" to it.adapterName,
                            "errorMessage" to it.error,
                            "loadErrorLatency" to formatLatency(
                                if (it.loadStartTime != null && it.loadErrorEndTime != null) it.loadErrorEndTime!! - it.loadStartTime!! else 0
                            ),
                            "loadLatency" to formatLatency(
                                if (it.loadStartTime != null && it.loadEndTime != null) it.loadEndTime!! - it.loadStartTime!! else 0
                            ),
                        ), 0
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Renders each entry on its own line as the key, a colon and a space, then the value, with
         * the key part in bold and indented four spaces per indent level. A non-empty nested map
         * continues on the following lines at indent + 1, and an empty one leaves only its key.
         * Example: a to 1 and b to mapOf(c to 2) at indent 0 give "a: 1", "b: " and "    c: 2",
         * with the final newline trimmed.
         */
        fun formatMap(items: Map<*, *>, indent: Int): SpannableString {
            return SpannableStringBuilder().apply {
                val indentString = " ".repeat(indent * 4)
                items.entries.forEach {
                    val start = length
                    append("$indentString${it.key}: ")
                    // INCLUSIVE_EXCLUSIVE keeps the bold from spreading over the value text that
                    // is appended right after the key.
                    setSpan(StyleSpan(Typeface.BOLD), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    when (it.value) {
                        is Map<*, *> -> {
                            if ((it.value as Map<*, *>).isNotEmpty()) {
                                append('\n')
                                append(formatMap(it.value as Map<*, *>, 1 + indent))
                            }
                        }

                        else -> append("${it.value}")
                    }
                    append('\n')
                }
            }.trimEnd().let { SpannableString.valueOf(it) }
        }

        /**
         * Dividing by 1000.0 keeps the fraction, so 1500 gives "1.5s" and 0 gives "0.0s"; a
         * negative span stays negative.
         */
        fun formatLatency(millis: Long): String =
            "${millis / 1000.0}s"
    }
}
