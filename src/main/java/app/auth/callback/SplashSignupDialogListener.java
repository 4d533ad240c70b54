/*
 * On click, asks the splash screen to log out, passing an action that runs the splash-duration
 * check with TRUE when invoked with index 0; the dialog is dismissed after the request is made.
 */
package app.auth.callback;

import android.content.DialogInterface;

import com.tellania.app.ui.splash.ActSplash;

public final class SplashSignupDialogListener implements DialogInterface.OnClickListener {
    public final ActSplash splash;

    public SplashSignupDialogListener(ActSplash splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noResult = ActSplash.NO_RESULT;
        ActSplash splash = this.splash;
        splash.requestLogoutMsa(new SplashAppleLoginAction(splash, 0), false, false);
        dialog.dismiss();
    }
}
