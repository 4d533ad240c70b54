/*
 * Forwards a click to one of two static handlers, chosen by the construction index, passing the
 * stored ViewGroup cast to that handler's class and the clicked view.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import com.naver.gfpsdk.internal.mediation.nda.fullscreen.f_2;
import com.tnkfactory.ad.basic.AdListDetailView;

public final class ViewGroupClickListener implements View.OnClickListener { 
    public final int caseIndex;
    public final ViewGroup group;

    public ViewGroupClickListener(ViewGroup group, int casePosition) {
        this.caseIndex = casePosition;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                AdListDetailView.c((AdListDetailView) group, view);
                return;
            // Any index but 0 expects an f_2 group.
            default:
                f_2.a((f_2) group, view);
                return;
        }
    }
}
