/*
 * Tab factory that creates a new config tab on every call, titled with the host fragment's title.
 */
package ad.mediation;

import androidx.fragment.app.Fragment;

public final class NotInstalledTabFragmentFactory implements TabHost.TabFragmentFactory {

    public final AdLogsFragment host;

    public NotInstalledTabFragmentFactory(AdLogsFragment host) {
        this.host = host;
    }

    @Override
    public final Fragment createFragment() {
        return new AdInspectorTabFragment.ConfigTab(host.title);
    }
}
