/*
 * Handles a dialog button press for one of two owners chosen by kind: kind 0 closes the dialog and
 * cancels favourite-menu editing, and any other kind closes it and reports a cancelled login.
 */
package app.home;

import android.content.DialogInterface;

import app.login3.SocialLogin;
import com.tellania.app.ui.login.ActLoginExecution;
import com.tellania.app.ui.main.LeftMenuFragment;

public final class ActionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionDialogListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dia, int which) {
        switch(kind){
            case 0:
                LeftMenuFragment lmF = (LeftMenuFragment) target;
                dia.dismiss();
                lmF.getFavMenuView().cancelEdit();
                return;
            default:
                // Every non-zero kind lands here, so target must be a SocialLogin, and the cancel
                // is reported only when a login execution is attached.
                SocialLogin slG = (SocialLogin) target;
                dia.dismiss();
                ActLoginExecution ale = slG.loginExecution;
                if (ale != null) {
                    ale.onLoginCancel("GOOGLE");
                }
                return;
        }

    }
}
