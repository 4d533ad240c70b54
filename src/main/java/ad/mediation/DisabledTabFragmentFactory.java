/*
 * Tab factory that builds a new mediation logs tab on every call, titled with the host fragment's
 * title.
 */
package ad.mediation;

import androidx.fragment.app.Fragment;

public final class DisabledTabFragmentFactory implements TabHost.TabFragmentFactory {

    public final AdLogsFragment host;

    public DisabledTabFragmentFactory(AdLogsFragment host) {
        this.host = host;
    }

    @Override
    public final Fragment createFragment() {
        return new AdInspectorTabFragment.MediationLogsTab(host.title);
    }
}
