/*
 * Closes the dialog when a button is pressed, whichever button it was; kinds 0 and 1 and any other
 * value reach the same dismiss call, so the kind passed to the constructor does not change the
 * outcome.
 */
package app.home;

import android.content.DialogInterface;

import com.tellania.app.ui.main.ActMain;
import com.tellania.app.ui.search.ActDetailSearch;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(kind){
            case 0:
                int defz = ActMain.DEFAULT_INDEX;
                dialog.dismiss();
                return;
            case 1:
                int defa = ActDetailSearch.DEFAULT_INT;
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }


    }

}
