/*
 * Dialog button callback that dismisses the dialog it was pressed in, whatever button index
 * arrives in which.
 */
package app.auth.callback;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
