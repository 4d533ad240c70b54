/*
 * Tab factory that makes a new request logs tab on every call, titled with the host fragment's
 * title.
 */
package ad.mediation;

import androidx.fragment.app.Fragment;

public final class ReadyTabFragmentFactory implements TabHost.TabFragmentFactory {

    public final AdLogsFragment host;

    public ReadyTabFragmentFactory(AdLogsFragment host) {
        this.host = host;
    }

    @Override
    public final Fragment createFragment() {
        return new AdInspectorTabFragment.RequestLogsTab(host.title);
    }
}
