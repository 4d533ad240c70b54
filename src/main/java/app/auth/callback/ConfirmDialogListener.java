/*
 * Handles a dialog button click for one of two hosts, chosen by the index given at construction.
 * Index 0 treats the host as the splash screen and opens the app-rating flow, and any other index
 * treats it as the login-execution screen and finishes it with a failure result. Both branches
 * dismiss the dialog first.
 */
package app.auth.callback;

import android.content.DialogInterface;

import app.ui.base.BaseWebActivity;
import app.navigation2.Navigator;

import com.tellania.app.ui.login.ActLoginExecution;
import com.tellania.app.ui.splash.ActSplash;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * Picks the branch in onClick; the host must be of the type that branch casts to, or a
     * ClassCastException is thrown.
     */
    public final int caseIndex;
    public final BaseWebActivity host;

    public ConfirmDialogListener(BaseWebActivity host, int caseIndex) {
        this.caseIndex = caseIndex;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = caseIndex;
        BaseWebActivity host = this.host;
        switch (index) {
            case 0:
                BaseWebActivity activity = (ActSplash) host;
                int noResult = ActSplash.NO_RESULT;
                dialog.dismiss();
                Navigator.rateApp(activity.getActivityContext());
                return;
            default:
                ActLoginExecution execution = (ActLoginExecution) host;
                int defaultFlag = ActLoginExecution.DEFAULT_FLAG;
                dialog.dismiss();
                ActLoginExecution.finishWithResult(execution, false, -1, null, 20);
        }
    }
}
