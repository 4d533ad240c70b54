/*
 * Button handler whose whole job is dismissing the dialog that was clicked.
 */
package app.web;

import android.content.DialogInterface;

public final class SimpleDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) { dialogInterface.dismiss(); }
}
