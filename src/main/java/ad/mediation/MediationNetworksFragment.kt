/*
 * Shows the mediation network list. It inflates a list layout, attaches the adapter once the view
 * exists, then fills the adapter from a freshly created ProviderReport and refreshes it.
 */
package ad.mediation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.tellania.app.R

class MediationNetworksFragment : Fragment() {
    val adapter = MediationNetworkAdapter().apply {
        networks = emptyList()
    }

    /**
     * view!! throws if this is read before onCreateView returns or after the view is destroyed, so
     * listView is valid only while the view exists.
     */
    val listView: ListView get() = view!!.findViewById(R.id.gfp__ad__inspector_list)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gfp__ad__inspector_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.adapter = adapter

        // A new report is created on every view creation, so each new view reloads the provider
        // list.
        val report = ProviderReport.ProviderReportFactory.create()
        adapter.networks = report.providers.toList()
        adapter.notifyDataSetChanged()
    }
}
