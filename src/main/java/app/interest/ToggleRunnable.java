/*
 * Acts only while the fragment's isCreated is set. It calls the review pager's d with the captured
 * position, then shows the recruit list for the marker item if one was given.
 */
package app.interest;

import com.applovin.impl.ua;

import app.ui.binding.AbstractMapBinding;
import quaremex.MarkerItem;

public final class ToggleRunnable implements Runnable {
    public final QuareMexFragment owner;
    public final int position;
    public final MarkerItem callback;

    public ToggleRunnable(QuareMexFragment owner, int position, MarkerItem callback) {
        this.owner = owner;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public final void run() {
        QuareMexFragment f = owner;
        if (f.isCreated) {
            boolean topOpen = f.getViewModel18().isTopPanelOpen;
            // A closed top panel passes true; an open one passes false and also posts a ua task to
            // the pager after 50 ms.
            if (!topOpen) {
                ((AbstractMapBinding) f.getBinding()).reviewPanel.reviewPager.d(position, true);
            } else {
                ((AbstractMapBinding) f.getBinding()).reviewPanel
                        .reviewPager.d(position, false);
                ((AbstractMapBinding) f.getBinding()).reviewPanel.reviewPager.postDelayed(
                        new ua(f, 1), 50);
            }
            if (callback != null) {
                f.showRecruitList(callback);
            }
        }
    }
}
