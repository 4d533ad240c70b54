/*
 * On any button click, dismisses the dialog and then opens the app-rating flow through the
 * navigator using the splash screen's activity context; the button index is ignored.
 */
package app.auth.callback;

import android.content.DialogInterface;

import app.navigation2.Navigator;

import com.tellania.app.ui.splash.ActSplash;

public final class SplashNotifyDialogListener implements DialogInterface.OnClickListener {
    public final ActSplash splash;

    public SplashNotifyDialogListener(ActSplash splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noResult = ActSplash.NO_RESULT;
        dialog.dismiss();
        Navigator.rateApp(splash.getActivityContext());
    }
}
