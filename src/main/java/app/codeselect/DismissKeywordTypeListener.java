/*
 * Dialog button handler that reads the keyword search screen's initialState and then dismisses the
 * dialog, with no other effect.
 */
package app.codeselect;

import android.content.DialogInterface;

import com.tellania.app.ui.search.ActKeywordSearchTypeB;

public final class DismissKeywordTypeListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = ActKeywordSearchTypeB.initialState;
        dialog.dismiss();
    }
}
