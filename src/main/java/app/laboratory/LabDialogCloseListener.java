/*
 * Button handler that only dismisses its dialog, whichever button was pressed.
 */
package app.laboratory;

import android.content.DialogInterface;

public final class LabDialogCloseListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) { dialogInterface.dismiss(); }
}
