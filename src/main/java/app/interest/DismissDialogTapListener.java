package app.interest;

import android.content.DialogInterface;

/*
 * Simple dialog button callback that dismisses the dialog.
 */
public final class DismissDialogTapListener implements DialogInterface.OnClickListener {
    @Override public void onClick(DialogInterface item, int position) {
        // Closes the dialog whatever position was tapped; position is not read.
        item.dismiss();
    }
}
