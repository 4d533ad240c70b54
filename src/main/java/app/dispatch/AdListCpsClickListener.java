/*
 * Click listener that either passes boundArg and the clicked view to a TnkAdListCpsBasic handler
 * or reloads an ABWebView held in boundArg, depending on switchCase.
 */
package app.dispatch;

import android.view.View;

import com.tellania.app.web.ABWebView;
import com.tnkfactory.ad.basic.TnkAdListCpsBasic;

public final class AdListCpsClickListener implements View.OnClickListener {

    /**
     * 0 picks the handler. Any other value, including out-of-range ones, reloads.
     */
    public final int switchCase;

    public final Object boundArg;

    public AdListCpsClickListener(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final void onClick(View view) {
        switch (switchCase) {
            case 0:
                TnkAdListCpsBasic.a((TnkAdListCpsBasic) boundArg, view);
                return;
            // This branch casts boundArg to ABWebView, so binding a TnkAdListCpsBasic with a
            // nonzero code throws ClassCastException on click.
            case 1:
            default:
                ((ABWebView) boundArg).reload();
                return;
        }
    }
}
