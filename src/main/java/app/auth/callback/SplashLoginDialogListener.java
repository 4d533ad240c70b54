/*
 * On click, asks the splash screen to log out, passing a supplier that runs its splash-duration
 * check with TRUE when invoked, and then dismisses the dialog. Both false flags are passed through
 * unchanged.
 */
package app.auth.callback;

import android.content.DialogInterface;

import com.tellania.app.ui.splash.ActSplash;

public final class SplashLoginDialogListener implements DialogInterface.OnClickListener {
    public final ActSplash splash;

    public SplashLoginDialogListener(ActSplash splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noResult = ActSplash.NO_RESULT;
        ActSplash splash = this.splash;
        splash.requestLogoutMsa(new ValueOrThrowSupplier(splash, 0), false, false);
        dialog.dismiss();
    }
}
