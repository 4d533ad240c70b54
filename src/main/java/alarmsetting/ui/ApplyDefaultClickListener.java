/*
 * Dialog button handler that opens menu 104 through the Navigator from the activity's context,
 * with empty strings and both flags false, then dismisses the dialog.
 */
package alarmsetting.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.navigation2.Navigator;

import com.tellania.app.ui.setting.ActAppAlarmSetting;

public final class ApplyDefaultClickListener implements DialogInterface.OnClickListener {
    public final ActAppAlarmSetting setting;

    public ApplyDefaultClickListener(ActAppAlarmSetting activity) {
        this.setting = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int classInit = ActAppAlarmSetting.classInitMarker;
        Context context = this.setting.getActivityContext();
        Navigator.openMenu(context, "", 104, "", false, false);
        // Dismissal comes after navigation, so the dialog stays open if openMenu throws.
        dialog.dismiss();
    }
}
