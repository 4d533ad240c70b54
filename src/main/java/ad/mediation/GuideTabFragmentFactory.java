/*
 * Tab factory that creates a fresh mediation networks fragment on each call.
 */
package ad.mediation;

import androidx.fragment.app.Fragment;

/**
 * @see TabHost.TabFragmentFactory
 */
public final class GuideTabFragmentFactory implements TabHost.TabFragmentFactory {

    @Override
    public final Fragment createFragment() {
        return new MediationNetworksFragment();
    }
}
