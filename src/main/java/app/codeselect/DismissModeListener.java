/*
 * Dialog button handler that dismisses the dialog. mode is stored and switched on, but 0 and every
 * other value take the same dismiss-only path, so mode changes nothing visible.
 */
package app.codeselect;

import android.content.DialogInterface;

public final class DismissModeListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissModeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                dialog.dismiss();
                return;
            }
        }
    }
}
