/*
 * On click, stores a find-password URL as the splash screen's pending URI, then asks it to log
 * out, passing a supplier that runs its splash-duration check when invoked; the dialog is
 * dismissed last.
 */
package app.auth.callback;

import android.content.DialogInterface;

import app.api2.ApiManager;

import com.tellania.app.ui.splash.ActSplash;

public final class FindPasswordDialogListener implements DialogInterface.OnClickListener {
    public final ActSplash splash;
    public final int memberTypeIndex;

    public FindPasswordDialogListener(ActSplash splash, int memberTypeIndex) {
        this.splash = splash;
        this.memberTypeIndex = memberTypeIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noResult = ActSplash.NO_RESULT;
        ActSplash splash = this.splash;
        // Index 0 selects PERSONAL and any other value selects CORPORATION, e.g. 1 gives
        // user-account/find/password?memberType=CORPORATION before buildUrl adds it to the API
        // base.
        splash.setPendingUri(ApiManager.buildUrl(splash.getApiManager(), "user-account/find/password".concat(memberTypeIndex == 0 ? "?memberType=PERSONAL" : "?memberType=CORPORATION")));
        splash.requestLogoutMsa(new ImageOrJsSupplier(splash, 0), false, false);
        dialog.dismiss();
    }
}
