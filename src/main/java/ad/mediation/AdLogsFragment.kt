/*
 * Inflates a pager host layout and fills its ViewPager with three tabs that are registered on a
 * TabHost, which is then set as the pager's adapter. The tab order follows the addTab calls: logs,
 * then mediation, then params, and each tab is paired with its own fragment factory built from
 * this fragment.
 */
package ad.mediation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.tellania.app.R

class AdLogsFragment : Fragment {

    @JvmField
    val title: String?

    constructor() : this(null)

    /**
     * Create new fragment with title
     */
    constructor(title: String?) {
        this.title = title
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.gfp__ad__inspector_pager_host_fragment, container, false)
        val viewPager = view.findViewById<ViewPager>(R.id.gfp__ad__inspector_view_pager)

        // Tabs must be added before the TabHost is set as the adapter.
        val tabHost = TabHost(this)
        tabHost.addTab(
            R.string.gfp__ad__inspector_ad_logs_tab_logs,
            ReadyTabFragmentFactory(this)
        )
        tabHost.addTab(
            R.string.gfp__ad__inspector_ad_logs_tab_mediation,
            DisabledTabFragmentFactory(this)
        )
        tabHost.addTab(
            R.string.gfp__ad__inspector_ad_logs_tab_params,
            NotInstalledTabFragmentFactory(this)
        )
        viewPager.adapter = tabHost

        return view
    }
}
