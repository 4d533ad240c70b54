/*
 * Carries a target and an index into run, where the index chooses between a static call on the
 * recent-search list and setMapListeners on the fragment.
 */
package app.dispatch;

import com.tnkfactory.ad.basic.TnkAdListCpsSearchRecent;

import app.interest.QuareMexFragment;

/**
 * Index 0 expects a TnkAdListCpsSearchRecent target and any other value a QuareMexFragment.
 */
public final class SearchRecentRunnable implements Runnable {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ SearchRecentRunnable(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Casts happen only here, so a mismatched target is not detected until the runnable
        // executes.
        switch (this.index) {
            case 0:
                TnkAdListCpsSearchRecent.a((TnkAdListCpsSearchRecent) this.target);
                return;
            default:
                ((QuareMexFragment) this.target).setMapListeners();
                return;
        }
    }
}
