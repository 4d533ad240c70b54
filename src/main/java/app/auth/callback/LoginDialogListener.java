/*
 * Handles a dialog click: index 0 dismisses the dialog and opens app rating from the splash host,
 * and any other index dismisses it and finishes the login-execution host with a failure result.
 */
package app.auth.callback;

import android.content.DialogInterface;

import app.ui.base.BaseWebActivity;
import app.navigation2.Navigator;

import com.tellania.app.ui.login.ActLoginExecution;
import com.tellania.app.ui.splash.ActSplash;

public final class LoginDialogListener implements DialogInterface.OnClickListener {
    public final int caseIndex;
    public final BaseWebActivity host;

    public LoginDialogListener(BaseWebActivity host, int caseIndex) {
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
                // Unlike ConfirmDialogListener, which passes null and 20, this passes the literal
                // "AUMB326" and 12; the other arguments are the same.
                ActLoginExecution.finishWithResult(execution, false, -1, "AUMB326", 12);
        }
    }
}
