/*
 * Dialog button callback that dismisses the dialog, whichever button was pressed.
 */
package app.interest;

import android.content.DialogInterface;

public final class DismissDialogTapHandler implements DialogInterface.OnClickListener {
    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
