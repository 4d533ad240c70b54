/*
 * Applies a deferred app-bar layout change to a fragment, with the fragment type selected by kind.
 */
package app.home;

import app.interest.QuareMexFragment;
import app.ui.base.BaseFragment;
import app.ui.binding.AbstractMapBinding;
import app.ui.binding.MainTopBinding;
import com.tellania.app.ui.main.LeftMenuFragment;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final BaseFragment target;

    public DeferredActionRunnable(int kind, BaseFragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind 0 expects a LeftMenuFragment, and any other kind expects an QuareMexFragment.
        switch(kind){
            case 0:
                LeftMenuFragment lmf = (LeftMenuFragment) target;
                ((MainTopBinding) lmf.getBinding()).appBar.setExpanded(false, false);
                return;
            default:
                QuareMexFragment amf = (QuareMexFragment) target;
                ((AbstractMapBinding) amf.getBinding()).appBar.setExpanded(!amf.getMapViewModel().isRefreshing(), true);
                amf.getViewModel().setHeaderVisible(!amf.getMapViewModel().isRefreshing());
                boolean mapExpanded = amf.getMapViewModel().isRefreshing();
                // For example, not refreshing gives a duration of 300L with true, and refreshing
                // gives 50L with false.
                amf.animateGuideLine(!mapExpanded ? 300L : 50L, !mapExpanded);
                amf.updateListVisible(!amf.getMapViewModel().isRefreshing());
                return;
        }


    }
}
