/*
 * Dialog button handler that dismisses the dialog for every kind. Only kind 0 first reads the
 * detail search screen's DEFAULT_INT; other values go straight to the dismiss.
 */
package app.codeselect;

import android.content.DialogInterface;

import com.tellania.app.ui.search.ActDetailSearch;

public final class DismissDefaultListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDefaultListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                int currentTabIndex = ActDetailSearch.DEFAULT_INT;
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
