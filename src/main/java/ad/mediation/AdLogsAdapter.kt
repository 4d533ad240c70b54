/*
 * Binds a list of AdItem to ListView rows. getView reuses a ReportItemView when one is passed in
 * and fills its text fields. It then picks a state label and color and highlights the row whose
 * unit id matches selectedUnitId, or defaultUnitId while nothing is selected. reports and
 * selectedUnitId are set from outside, and the adapter must be notified after they change so the
 * ListView re-reads its count and rows.
 */
package ad.mediation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ad.mediation.AdItem.ReportState
import com.tellania.app.R
import com.naver.ads.ui.NasFrameLayout
import java.text.SimpleDateFormat
import java.util.Locale

class AdLogsAdapter(private val defaultUnitId: String) : BaseAdapter() {

    /**
     * getCount and getItem read this list directly, so replacing it without notifying the adapter
     * leaves the ListView with a stale count.
     */
    var reports: List<AdItem> = emptyList()
    var selectedUnitId: String? = null

    override fun getCount(): Int {
        return reports.size
    }

    override fun getItem(position: Int): AdItem {
        return reports[position]
    }

    /**
     * Ids are plain positions, so an id names a different item once the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Only a ReportItemView can be recycled; any other convertView is ignored and a new row is
        // inflated.
        val itemView = (convertView as? ReportItemView) ?: ReportItemView(parent.context)
        // Delegates to the lazy, so findViewById runs only on the first read for this row.
        val stateView by itemView.stateTextView
        val report = reports[position]
        itemView.adViewTypeTextView.value.text = report.adapterType?.toString() ?: ""
        itemView.providerNameTextView.value.text = report.providerName
        itemView.unitIdTextView.value.text = report.unitId
        // A new formatter is built for each bound row, using a 12-hour clock with an am/pm marker
        // in the default locale.
        itemView.createdAtTextView.value.text =
            SimpleDateFormat("yyyy. M. d. a hh:mm:ss.SSS", Locale.getDefault()).format(report.event.createdAt)
        // The order of checks matters: an item that is both no-fill and empty is shown as no-fill.
        val style = when {
            report.event.isNoFill() -> ReportState.NO_FILL
            report.empty -> ReportState.EMPTY
            else -> ReportState.FILLED
        }.let {
            when (it) {
                ReportState.FILLED -> StateStyles.filledStyle
                ReportState.NO_FILL -> StateStyles.noFillStyle
                ReportState.EMPTY -> StateStyles.emptyStyle
            }
        }
        // The first value of the pair is a string resource and the second a color resource.
        stateView.text = itemView.getStringResource(style.first)
        stateView.setTextColor(itemView.getColorValue(style.second))
        // Stored on the row, so a recycled row always holds the report it currently shows.
        itemView.report = report
        itemView.setBackgroundColor(
            itemView.getColorValue(
                if (report.info.unitId == selectedUnitId ?: defaultUnitId) {
                    R.color.gfp__ad__inspector_color_bg_selected
                } else {
                    R.color.gfp__ad__inspector_color_bg_plain
                },
            ),
        )
        return itemView
    }

    /**
     * Inflates the log row layout into itself; each text view is found on first use and then
     * cached.
     */
    inner class ReportItemView(context: Context) : NasFrameLayout(context), AdRenderer {

        var report: AdItem? = null
        val adViewTypeTextView = lazy<TextView> { findViewById(R.id.gfp__ad__inspector_tv_ad_view_type) }
        val providerNameTextView = lazy<TextView> { findViewById(R.id.gfp__ad__inspector_tv_provider_name) }
        val unitIdTextView = lazy<TextView> { findViewById(R.id.gfp__ad__inspector_tv_unit_id) }
        val createdAtTextView = lazy<TextView> { findViewById(R.id.gfp__ad__inspector_tv_event_created_at) }
        val stateTextView = lazy<TextView> { findViewById(R.id.gfp__ad__inspector_tv_ad_state) }

        init {
            // Full parent width and content height, so rows stack in the list.
            setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            LayoutInflater.from(context).inflate(R.layout.gfp__ad__inspector_ad_logs_item, this, true)
            // The listener receives the row itself rather than a copy of its report.
            setOnClickListener(EventIdClickListener(this))
        }
    }

    /**
     * Each style pairs a label string resource with a text color resource for one ReportState.
     */
    object StateStyles {
        val filledStyle = R.string.gfp__ad__inspector_tab_ad_logs_filled to R.color.gfp__ad__inspector_color_pass
        val noFillStyle = R.string.gfp__ad__inspector_tab_ad_logs_no_fill to R.color.gfp__ad__inspector_color_error
        val emptyStyle =
            R.string.gfp__ad__inspector_tab_ad_logs_empty to R.color.gfp__ad__inspector_color_provider_status_not_initialized
    }
}
