/*
 * On any button click, dismisses the dialog and then asks the splash screen to request automatic
 * login; the button index is ignored.
 */
package app.auth.callback;

import android.content.DialogInterface;

import com.tellania.app.ui.splash.ActSplash;

public final class SplashDismissListener implements DialogInterface.OnClickListener {
    public final ActSplash splash;

    public SplashDismissListener(ActSplash splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noResult = ActSplash.NO_RESULT;
        dialog.dismiss();
        splash.requestAutoLogin();
    }
}
