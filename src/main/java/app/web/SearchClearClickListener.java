/*
 * Button handler that first closes its dialog and then asks the LegacyWebBridge to clear its
 * search keyword.
 */
package app.web;

import android.content.DialogInterface;

public final class SearchClearClickListener implements DialogInterface.OnClickListener {
    public final LegacyWebBridge searchScreen;
    public SearchClearClickListener(LegacyWebBridge searchScreen) { this.searchScreen = searchScreen; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        this.searchScreen.clearSearchKeyword();
    }
}
