/*
 * Task that smoothly scrolls a NestedScrollView to an absolute position, with x back to 0 and y at
 * targetY.
 */
package app.codeselect;

import androidx.core.widget.NestedScrollView;

import com.tellania.app.ui.search.ActDetailSearch;

public final class ScrollByRunnable implements Runnable {
    public final NestedScrollView scrollView;
    public final int targetY;

    public ScrollByRunnable(NestedScrollView nestedScrollView, int targetY) {
        scrollView = nestedScrollView;
        this.targetY = targetY;
    }

    @Override
    public final void run() {
        int currentTabIndex = ActDetailSearch.DEFAULT_INT;
        NestedScrollView nestedScrollView = scrollView;
        // smoothScrollBy takes deltas, so the current offsets are subtracted. Example: scrollY 300
        // and targetY 120 give a vertical delta of -180.
        nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), targetY - nestedScrollView.getScrollY());
    }
}
