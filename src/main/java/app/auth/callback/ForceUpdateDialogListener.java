/*
 * The listener keeps the splash screen so that its activity context opens the store page on click.
 * Dismissing comes first, so the dialog is closed before navigation starts.
 */
package app.auth.callback;

import android.content.DialogInterface;

import app.navigation2.Navigator;

import com.tellania.app.ui.splash.ActSplash;

/**
 * The update button of the forced-update dialog: the dialog is dismissed and the app's store page
 * is opened, as the update button of the optional dialog does.
 */
public final class ForceUpdateDialogListener implements DialogInterface.OnClickListener {
    public final ActSplash splash;

    public ForceUpdateDialogListener(ActSplash splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The context is read at click time, not when the listener is built.
        Navigator.rateApp(splash.getActivityContext());
    }
}
