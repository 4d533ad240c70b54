/*
 * Routes each click to one of two actions fixed at construction. One is a static handler given
 * boundArg and the clicked view; the other reloads an ABWebView held in boundArg.
 */
package app.dispatch;

import android.view.View;

import com.tellania.app.web.ABWebView;
import com.tnkfactory.ad.basic.TnkAdListBasicItem;

public final class AdItemClickListener implements View.OnClickListener {

    /**
     * Only 0 reaches the static handler. Every other value reloads the web view.
     */
    public final int switchCase;

    public final Object boundArg;

    public AdItemClickListener(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final void onClick(View view) {
        switch (switchCase) {
            case 0:
                TnkAdListBasicItem.a((TnkAdListBasicItem) boundArg, view);
                return;
            case 1:
            // The clicked view is ignored here. Only the web view stored in boundArg is reloaded.
            default:
                ((ABWebView) boundArg).reload();
                return;
        }
    }
}
