/*
 * Dialog button handler that dismisses the dialog whatever button index it receives. It takes no
 * constructor arguments and keeps no state.
 */
package alarmsetting.ui;

import android.content.DialogInterface;

import com.tellania.app.ui.setting.ActAppAlarmSetting;

public final class DismissClickListener6 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int classInit = ActAppAlarmSetting.classInitMarker;
        dialog.dismiss();
    }
}
