/*
 * Dialog button handler that reads the detail search screen's DEFAULT_INT and then dismisses the
 * dialog; the pressed button is ignored.
 */
package app.codeselect;

import android.content.DialogInterface;

import com.tellania.app.ui.search.ActDetailSearch;

public final class DismissSearchListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int currentTabIndex = ActDetailSearch.DEFAULT_INT;
        dialog.dismiss();
    }
}
