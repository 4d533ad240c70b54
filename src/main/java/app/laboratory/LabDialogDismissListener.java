/*
 * Button handler whose only effect is dismissing the dialog that reported the click.
 */
package app.laboratory;

import android.content.DialogInterface;

public final class LabDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) { dialogInterface.dismiss(); }
}
