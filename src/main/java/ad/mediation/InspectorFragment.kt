/*
 * A fragment listing logged mediation reports in reverse log order. onViewCreated binds the
 * adapter, restores the unit id saved by onSaveInstanceState, loads the reports from
 * AdCallEventLog and scrolls to the selected unit, or to the default one.
 */
package ad.mediation

import ad.AdCallEventLog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.tellania.app.R

internal class InspectorFragment constructor(
    defaultUnitId: String? = null
) : Fragment() {
    /**
     * view!! throws when the fragment has no view, so this works only after onCreateView.
     */
    private val listView: ListView get() = view!!.findViewById(R.id.gfp__ad__inspector_list)
    private val adapter = AdLogsAdapter(defaultUnitId)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.gfp__ad__inspector_list_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("userSelectedEventId", adapter.selectedUnitId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = this@InspectorFragment.listView
        listView.adapter = adapter

        // Without saved state this is null, so any selection the adapter holds is cleared.
        val userSelectedEventId = savedInstanceState?.getString("userSelectedEventId")
        if (adapter.selectedUnitId != userSelectedEventId) {
            adapter.selectedUnitId = userSelectedEventId
            adapter.notifyDataSetChanged()
        }
        adapter.reports = AdCallEventLog.allEvents.filterIsInstance<MediationReport>().map { AdItem(it) }.asReversed()
        adapter.notifyDataSetChanged()

        listView.smoothScrollToPosition(adapter.reports.indexOfFirst {
            // The user's selection takes precedence over the default unit id.
            it.report.unitId == (adapter.selectedUnitId ?: adapter.defaultUnitId)
        })
    }
}
