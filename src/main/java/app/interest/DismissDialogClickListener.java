package app.interest;

import android.content.DialogInterface;

/*
 * Simple dialog button callback that dismisses the dialog.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface item, int position) {
        // Any button position closes the dialog; position is not checked.
        item.dismiss();
    }
}
