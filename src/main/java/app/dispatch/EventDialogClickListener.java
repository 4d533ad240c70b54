/*
 * Click listener that passes boundArg and the clicked view to one of two static handlers, selected
 * by switchCase.
 */
package app.dispatch;

import android.view.View;

import com.naver.gfpsdk.internal.mediation.nativevideo.e0_2;
import com.tnkfactory.ad.basic.AdListEventDialog;

public final class EventDialogClickListener implements View.OnClickListener {

    /**
     * 0 picks the AdListEventDialog handler. Every other value runs the default.
     */
    public final int switchCase;

    public final Object boundArg;

    public EventDialogClickListener(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final void onClick(View view) {
        switch (switchCase) {
            case 0:
                AdListEventDialog.c((AdListEventDialog) boundArg, view);
                return;
            // For any code other than 0, boundArg must be of the type this branch casts to;
            // otherwise a ClassCastException is thrown on click.
            case 1:
            default:
                e0_2.a((e0_2) boundArg, view);
                return;
        }
    }
}
