/*
 * Forwards a click to one of two static handlers chosen by a construction-time index, passing the
 * stored target and the clicked view.
 */
package app.dispatch;

import android.view.View;

import com.tnkfactory.ad.basic.PlacementViewPagerLayout;
import com.tnkfactory.ad.basic.event.TnkEventAdItemA;

public final class IntSwitchClickListener implements View.OnClickListener { 
    public final int caseIndex;
    public final Object target;

    public IntSwitchClickListener(Object target, int casePosition) {
        this.caseIndex = casePosition;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                PlacementViewPagerLayout.a((PlacementViewPagerLayout) target, view);
                return;
            // Any index but 0 lands here; a target of another type throws ClassCastException.
            default:
                TnkEventAdItemA.a((TnkEventAdItemA) target, view);
                return;
        }
    }
}
