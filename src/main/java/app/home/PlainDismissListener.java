/*
 * Dismisses the dialog whichever button was pressed, with nothing else done.
 */
package app.home;

import android.content.DialogInterface;

public final class PlainDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dia, int which) {
        dia.dismiss();
    }
}
