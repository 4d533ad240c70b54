/*
 * Button handler that dismisses its dialog on any click and does nothing else.
 */
package app.dismiss;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
