package calvabex;

import android.content.DialogInterface;

/**
 * Dialog click listener that dismisses the dialog without any other action.
 */
public final class CloseDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button does the same thing, since which is never read.
        dialog.dismiss();
    }
}
