/*
 * Close-confirmation button handler that dismisses the dialog, then leaves the current web screen
 * in a way that depends on the activity type.
 */
package app.web;

import android.content.Context;
import android.content.DialogInterface;

import com.tellania.app.ui.main.ActMain;
import com.tellania.app.ui.search.ActKeywordSearch;

import app.navigation2.Navigator;
import app.ui.base.BaseWebActivity;

public final class ActivityCloseListener implements DialogInterface.OnClickListener {
    public final Context context;
    public ActivityCloseListener(Context context) { this.context = context; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // context must be a BaseWebActivity, or this cast throws.
        BaseWebActivity baseWebActivity = (BaseWebActivity) this.context;
        // On the main screen this navigates to main home instead of finishing. Keyword search
        // clears its keyword and stays open, and any other web activity finishes.
        if (baseWebActivity instanceof ActMain) {
            Navigator.openMainHome(baseWebActivity, false, false, null, false);
        } else if (baseWebActivity instanceof ActKeywordSearch) {
            ((ActKeywordSearch) baseWebActivity).setKeyword("");
        } else {
            baseWebActivity.finish();
        }
    }
}
