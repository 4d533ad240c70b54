/*
 * Dialog button handler in which every branch dismisses the dialog, whatever the button index.
 */
package alarmsetting.ui;

import android.content.DialogInterface;

import com.tellania.app.ui.setting.ActAppAlarmSetting;

public final class ButtonDismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the switch branch. Case 0 reads the activity's class marker before dismissing, and
     * any other value dismisses directly.
     */
    public final int kind;

    public ButtonDismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.kind) {
            case 0: {
                int classInit = ActAppAlarmSetting.classInitMarker;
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
