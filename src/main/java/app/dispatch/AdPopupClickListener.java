/*
 * Forwards a click, with the stored target and the clicked view, to AdListPopupAdlist.b when index
 * is 0 or to f2_2.a for any other index.
 */
package app.dispatch;

import android.view.View;

import com.naver.gfpsdk.internal.mediation.nativevideo.f2_2;
import com.tnkfactory.ad.basic.AdListPopupAdlist;

public final class AdPopupClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    /**
     * Typed only as View.OnCreateContextMenuListener, so every target must implement that
     * interface; onClick then downcasts it to the concrete class its branch needs.
     */
    public final /* synthetic */ View.OnCreateContextMenuListener target;

    public /* synthetic */ AdPopupClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int index) {
        this.index = index;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AdListPopupAdlist.b((AdListPopupAdlist) this.target, view);
                return;
            default:
                f2_2.a((f2_2) this.target, view);
                return;
        }
    }
}
