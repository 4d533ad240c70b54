/*
 * Builds the ad inspector screen by inflating a host layout that holds a ViewPager and giving that
 * pager an AdLogsPagerAdapter. The adapter gets two tabs, each registered with a title string
 * resource and a factory that creates that tab's fragment.
 */
package ad.mediation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.tellania.app.R

class AdInspectorPagerFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.gfp__ad__inspector_pager_host_fragment, container, false)
        val viewPager = view.findViewById<ViewPager>(R.id.gfp__ad__inspector_view_pager)

        AdLogsPagerAdapter(this).apply {
            addTab(R.string.gfp__ad__inspector_sdk_tab_sdk, HomeTabFragmentFactory())
            addTab(R.string.gfp__ad__inspector_sdk_tab_mediation_networks, GuideTabFragmentFactory())
        }.let { viewPager.adapter = it }
        return view;
    }
}
