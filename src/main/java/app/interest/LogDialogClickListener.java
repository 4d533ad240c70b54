/*
 * Dialog click callback that writes the pressed index to the debug log, for example "onClick :: 2"
 * for index 2.
 */
package app.interest;

import android.content.DialogInterface;

import app.util.Logger2;

// Dialog click callback that logs
public final class LogDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int level = Logger2.DEFAULT_LEVEL;
        Logger2.INSTANCE.printDebug("onClick :: " + which);
    }
}
