/*
 * Closes the dialog for whichever button index arrives, without reading that index.
 */
package app.ui.dialog;

import android.content.DialogInterface;

// OnClickListener that dismisses the dialog
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
