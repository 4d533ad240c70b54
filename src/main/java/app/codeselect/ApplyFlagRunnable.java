package app.codeselect;

import com.tellania.app.ui.search.ActDetailSearch;

/**
 * Deferred task that copies a boolean into the search screen's view model and then runs
 * refreshSearch.
 */
public final class ApplyFlagRunnable implements Runnable {
    public final ActDetailSearch search;
    public final boolean flag;

    public ApplyFlagRunnable(ActDetailSearch act, boolean z) {
        search = act;
        flag = z;
    }

    @Override
    public final void run() {
        int currentTabIndex = ActDetailSearch.DEFAULT_INT;
        // When isActivityAlive reports false, the whole run is skipped and nothing changes.
        if (search.isActivityAlive()) {
            search.getViewModel().flag = flag;
            search.getViewModel().refreshSearch();
        }
    }
}
