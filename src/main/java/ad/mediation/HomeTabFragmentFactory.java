/*
 * Tab factory that returns a new ad inspector list fragment on each call.
 */
package ad.mediation;

import androidx.fragment.app.Fragment;

/**
 * @see TabHost.TabFragmentFactory
 */
public final class HomeTabFragmentFactory implements TabHost.TabFragmentFactory {

    @Override
    public final Fragment createFragment() {
        return new AdInspectorListFragment();
    }
}
