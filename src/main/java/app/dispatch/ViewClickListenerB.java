/*
 * Handles a click one of two ways by construction index, casting the stored listener to the class
 * each way needs.
 */
package app.dispatch;

import android.view.View;

import app.interest.QuareMexFragment;
import app.ui.binding.AbstractMapBinding;

import com.tnkfactory.ad.basic.TnkAdCpsFilterDialog;

public final class ViewClickListenerB implements View.OnClickListener { 
    public final int caseIndex;
    public final View.OnCreateContextMenuListener listener;

    public ViewClickListenerB(View.OnCreateContextMenuListener listener, int casePosition) {
        this.caseIndex = casePosition;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                TnkAdCpsFilterDialog.d((TnkAdCpsFilterDialog) listener, view);
                return;
            // Other indexes treat the listener as a QuareMexFragment and re-dispatch as a click on
            // its badge panel image, which runs that view's own click handling.
            default:
                ((AbstractMapBinding) ((QuareMexFragment) listener).getBinding()).badgePanel.image.performClick();
                return;
        }
    }
}
