/*
 * On click, either forwards boundArg and the clicked view to a static TnkAdListCpsBasic call or
 * dismisses a GuidePopupWindow held in boundArg, as switchCase chooses.
 */
package app.dispatch;

import android.view.View;

import app.web.callback.GuidePopupWindow;

import com.tnkfactory.ad.basic.TnkAdListCpsBasic;

public final class AdListCpsDismissClickListener implements View.OnClickListener {

    /**
     * 0 selects the forward. 1 and every other value dismiss the popup.
     */
    public final int switchCase;

    public final Object boundArg;

    public AdListCpsDismissClickListener(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final void onClick(View view) {
        switch (switchCase) {
            case 0:
                TnkAdListCpsBasic.b((TnkAdListCpsBasic) boundArg, view);
                return;
            // The view argument is not used here. boundArg must be the popup, or the cast throws
            // ClassCastException.
            case 1:
            default:
                ((GuidePopupWindow) boundArg).dismiss();
                return;
        }
    }
}
