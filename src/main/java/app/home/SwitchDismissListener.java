/*
 * Dismisses the dialog on a button press; kind 0 and every other kind take the same dismiss step,
 * so kind does not change the outcome.
 */
package app.home;

import android.content.DialogInterface;

public final class SwitchDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public SwitchDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dia, int which) {
        switch(kind){
            case 0:
                dia.dismiss();
                return;
            default:
                dia.dismiss();
                return;
        }
    }
}
