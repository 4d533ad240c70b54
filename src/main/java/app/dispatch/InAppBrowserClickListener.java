/*
 * Forwards a click, with the stored target and the clicked view, to AdListPopupAdlist.d when index
 * is 0 or to IABLayout.c for any other index.
 */
package app.dispatch;

import android.view.View;

import com.kakao.adfit.common.inappbrowser.widget.IABLayout;
import com.tnkfactory.ad.basic.AdListPopupAdlist;

public final class InAppBrowserClickListener implements View.OnClickListener {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object target;

    public /* synthetic */ InAppBrowserClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The creator must pair index and target correctly, because a wrong pair throws
        // ClassCastException only when the view is clicked.
        switch (this.index) {
            case 0:
                AdListPopupAdlist.d((AdListPopupAdlist) this.target, view);
                return;
            default:
                IABLayout.c((IABLayout) this.target, view);
                return;
        }
    }
}
