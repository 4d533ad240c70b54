/*
 * Sends a click to either AdListDetailView.d or f_2.b according to the construction index, with
 * the stored ViewGroup cast to the matching class and the clicked view passed on.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;

import com.naver.gfpsdk.internal.mediation.nda.fullscreen.f_2;
import com.tnkfactory.ad.basic.AdListDetailView;

public final class ViewGroupClickListenerB implements View.OnClickListener {
    public final int caseIndex;
    public final ViewGroup group;

    public ViewGroupClickListenerB(ViewGroup group, int casePosition) {
        this.caseIndex = casePosition;
        this.group = group;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                AdListDetailView.d((AdListDetailView) group, view);
                return;
            // Reached by every index except 0.
            default:
                f_2.b((f_2) group, view);
                return;
        }
    }
}
