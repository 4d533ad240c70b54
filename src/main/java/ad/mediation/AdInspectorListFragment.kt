/*
 * Builds the SDK information list for an inspector screen. onCreateView inflates a layout that
 * holds a ListView. onViewCreated attaches the adapter and fills it with a fixed block of label
 * and key/value rows, followed by one foldable row per report of the first logged load event. The
 * adapter is the only state the fragment keeps, and listView can be read only while a view exists.
 * The item list is replaced whole and notifyDataSetChanged follows, so the ListView redraws with
 * the new rows.
 */
package ad.mediation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import ad.AdCallEventLog
import ad.AdSdkInitializer
import ad.mediation.InspectorListAdapter.InspectorItem
import com.tellania.app.R
import org.json.JSONObject

class AdInspectorListFragment : Fragment() {

    /**
     * Created with the fragment rather than with its view, so the same adapter is attached again
     * and refilled each time onViewCreated runs.
     */
    private val adapter = InspectorListAdapter()
    /**
     * Looked up in the current view on each read and needs the fragment's view to exist, so it
     * must not be touched before onCreateView has returned; onViewCreated is the first use.
     */
    private val listView: ListView get() = view!!.findViewById(R.id.gfp__ad__inspector_list)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gfp__ad__inspector_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.adapter = adapter
        val headItems = listOf(
            InspectorItem.LabelItem(getString(R.string.gfp__ad__inspector_sdk_tab_sdk_info)),
            InspectorItem.KeyValueItem(
                key = getString(R.string.gfp__ad__inspector_sdk_tab_version),
                // the SDK version is a compile-time constant
                value = com.naver.gfpsdk.internal.b_2.a.g().run { "8.10.3" },
            ),
            InspectorItem.LabelItem(getString(R.string.gfp__ad__inspector_sdk_tab_initialization_info)),
            AdSdkInitializer.isInitialized().let { initialized ->
                InspectorItem.KeyValueItem(
                    key = "Initialized",
                    value = initialized.toString(),
                    valueTextColor = if (initialized) R.color.gfp__ad__inspector_color_pass
                    else R.color.gfp__ad__inspector_color_error,
                )
            },
            InspectorItem.KeyValueItem(
                key = "Cached",
                value = (AdCallEventLog.getEvents().filterIsInstance<AdLoadEvent>().firstOrNull()?.let {
                    // Reads the first AdLoadEvent in the log; when the log holds none, the row
                    // shows "false".
                    EventReport(it).cached
                } ?: false).toString(),
            ),
            InspectorItem.KeyValueItem(
                key = getString(R.string.gfp__ad__inspector_sdk_tab_publisher_code),
                value = AdInspectorDefaults.defaultBannerOptions.resolve(),
            ),
            InspectorItem.KeyValueItem(
                key = getString(R.string.gfp__ad__inspector_sdk_tab_service_code),
                value = AdInspectorDefaults.defaultNativeOptions.resolve(),
            ),
            InspectorItem.LabelItem(getString(R.string.gfp__ad__inspector_sdk_tab_initialization_events)),
        )
        // Uses the same first AdLoadEvent as the Cached row; with no such event, or no reports,
        // only the head rows are shown.
        val items = AdCallEventLog.getEvents().filterIsInstance<AdLoadEvent>().firstOrNull()
            ?.let { EventReport(it) }?.event?.reports?.map {
                // Cache records show their JSON re-indented by four spaces; JSONObject throws if
                // the text is not a JSON object, which would end onViewCreated.
                if (it is AdLoadEvent.CacheRecord) {
                    InspectorItem.TextFoldableItem(
                        text = it.label,
                        more = JSONObject(it.json).toString(4),
                    )
                } else if (it is AdLoadEvent.ErrorCacheEvent) {
                    // A null error message is shown as "Unknown error", so error rows always carry
                    // details.
                    InspectorItem.TextFoldableItem(text = it.label, more = it.errorMessage ?: "Unknown error")
                } else {
                    // These rows get no details here; the filter below keeps only rows whose more
                    // is non-null.
                    InspectorItem.TextFoldableItem(text = it.label)
                }
            }?.filter { it.more != null } ?: emptyList()
        // Head rows always come first, then the event rows in the order the reports list gives
        // them.
        adapter.items = headItems + items
        adapter.notifyDataSetChanged()
    }
}
