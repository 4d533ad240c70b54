/*
 * Dialog button handler that only dismisses the dialog. Before dismissing, it reads a DEFAULT_INT
 * chosen by kind: the detail search screen's for 0, and the call setting screen's for any other
 * value. Every kind ends the same way.
 */
package app.codeselect;

import android.content.DialogInterface;

import com.tellania.app.ui.search.ActDetailSearch;
import com.tellania.app.ui.setting.ActCallSetting;

public final class DismissByKindListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissByKindListener(int kind) {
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
                int currentTabIndex = ActCallSetting.DEFAULT_INT;
                dialog.dismiss();
                return;
            }
        }
    }
}
