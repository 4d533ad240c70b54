/*
 * Dismisses the dialog for any button; the pressed button's index is ignored.
 */
package app.home;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dia, int which) {
        dia.dismiss();
    }
}
