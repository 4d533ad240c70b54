/*
 * Click listener that passes boundArg and the clicked view to one of two static handlers, chosen
 * by switchCase.
 */
package app.dispatch;

import android.view.View;

import com.naver.gfpsdk.internal.mediation.nativevideo.e0_2;
import com.tnkfactory.ad.basic.AdListPopupAdlist;

import kotlin.jvm.functions.Function0;

public final class PopupClickListener implements View.OnClickListener {

    /**
     * 0 picks the AdListPopupAdlist handler. Any other value runs the default.
     */
    public final int switchCase;

    public final Object boundArg;

    public PopupClickListener(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final void onClick(View view) {
        switch (switchCase) {
            case 0:
                AdListPopupAdlist.a((AdListPopupAdlist) boundArg, view);
                return;
            // Here boundArg is itself a Function0, passed on unchanged with the view. Binding any
            // other type with this code throws ClassCastException on click.
            case 1:
            default:
                e0_2.a((Function0) boundArg, view);
                return;
        }
    }
}
