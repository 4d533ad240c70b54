/*
 * Forwards a click, with the stored target and the clicked view, to ITnkHeaderImpl.a when index is
 * 0 or to r_2.a for any other index.
 */
package app.dispatch;

import android.view.View;

import com.tnkfactory.ad.TnkAdListModel;
import com.tnkfactory.ad.basic.ITnkHeaderImpl;

public final class TnkHeaderClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ TnkHeaderClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // In this branch the target is a TnkAdListModel, not an ITnkHeaderImpl; the static
                // helper on ITnkHeaderImpl receives the model and the clicked view.
                ITnkHeaderImpl.a((TnkAdListModel) this.target, view);
                return;
            default:
                com.applovin.impl.r_2.a((com.applovin.impl.r_2) this.target, view);
                return;
        }
    }
}
