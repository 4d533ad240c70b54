/*
 * Negative-button handler for the success dialog; it only dismisses the dialog and leaves the app
 * running.
 */
package app.laboratory;

import android.content.DialogInterface;

public final class SuccessDialogNegativeListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) { dialogInterface.dismiss(); }
}
