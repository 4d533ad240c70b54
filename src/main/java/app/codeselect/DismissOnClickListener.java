/*
 * Dialog button handler that dismisses the dialog and does nothing else, whichever button was
 * pressed.
 */
package app.codeselect;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
