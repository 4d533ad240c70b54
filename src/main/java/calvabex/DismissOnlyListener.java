package calvabex;

import android.content.DialogInterface;

/**
 * Dialog click listener that only dismisses the dialog.
 */
public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button index is never read; every button behaves alike.
        dialog.dismiss();
    }
}
