/*
 * Keeps the menu fragment's appBarState in step with the app bar's scroll offset on every offset
 * change.
 */
package app.home;

import com.tellania.app.ui.main.LeftMenuFragment;
import com.tellania.app.ui.main.LeftMenuFragment.AppBarState;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final LeftMenuFragment owner;

    public AppBarOffsetListener(LeftMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        LeftMenuFragment owner = this.owner;
        // A zero offset is tested first, so it gives EXPANDED even when the range is 0; with a
        // range of 200, offset -200 gives COLLAPSED and -80 gives IDLE.
        AppBarState state = verticalOffset == 0 ? AppBarState.EXPANDED : Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? AppBarState.COLLAPSED : AppBarState.IDLE;
        owner.appBarState = state;
    }
}
