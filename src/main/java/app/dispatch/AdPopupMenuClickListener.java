/*
 * Forwards a click, with the stored target and the clicked view, to AdListPopupAdlist.c when index
 * is 0 or to o1_2.a for any other index.
 */
package app.dispatch;

import android.view.View;

import com.tnkfactory.ad.basic.AdListPopupAdlist;

public final class AdPopupMenuClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ AdPopupMenuClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The target is cast inside each branch, so a target that does not match its index fails
        // with ClassCastException at click time rather than at construction.
        switch (this.index) {
            case 0:
                AdListPopupAdlist.c((AdListPopupAdlist) this.target, view);
                return;
            default:
                com.applovin.impl.o1_2.a((com.applovin.impl.o1_2) this.target, view);
                return;
        }
    }
}
