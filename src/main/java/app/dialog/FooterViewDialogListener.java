/*
 * Dialog button handler for the footer view. When the view's context is a BaseWebActivity, it asks
 * that activity through requestLogoutMsa to run a FooterLoginAction for the stored view and text,
 * then dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;

import app.ui.base.BaseWebActivity;
import com.tellania.app.ui.footer.FooterView;

public final class FooterViewDialogListener implements DialogInterface.OnClickListener {
    public final String text;

    public final FooterView view;

    public FooterViewDialogListener(FooterView view, String text) {
        this.view = view;
        this.text = text;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Reads FooterView's static field; the value is unused.
        int initialValue = FooterView.INITIAL_VALUE;
        FooterView footerView = this.view;
        Context context = footerView.getContext();
        boolean isWebActivity = context instanceof BaseWebActivity;
        Object activity = null;
        if (isWebActivity) {
            activity = context;
        }

        // activity stays null unless the context is a BaseWebActivity, so other contexts skip the
        // request but still reach dismiss below.
        if (((BaseWebActivity)activity) != null) {
            ((BaseWebActivity)activity).requestLogoutMsa(new FooterLoginAction(footerView, text), true, false);
        }

        dialog.dismiss();
    }
}
