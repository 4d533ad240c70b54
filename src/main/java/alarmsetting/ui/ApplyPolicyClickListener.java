/*
 * Dialog button handler that reads the menu id from the captured onboarding event and opens that
 * menu through the Navigator. It passes the activity itself as the context, then dismisses the
 * dialog.
 */
package alarmsetting.ui;

import android.content.DialogInterface;

import app.navigation2.Navigator;
import app.ui.viewmodel.AlarmSettingsViewModel;

import com.tellania.app.ui.setting.ActAppAlarmSetting;

public final class ApplyPolicyClickListener implements DialogInterface.OnClickListener {
    public final ActAppAlarmSetting setting;
    public final AlarmSettingsViewModel.UiEvent policyData;

    public ApplyPolicyClickListener(ActAppAlarmSetting activity, AlarmSettingsViewModel.UiEvent policyData) {
        this.setting = activity;
        this.policyData = policyData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int classInit = ActAppAlarmSetting.classInitMarker;
        // policyData must be a ShowTellaniaZOnBoarding; any other UiEvent subtype throws
        // ClassCastException here.
        int menuId = ((AlarmSettingsViewModel.UiEvent.ShowTellaniaZOnBoarding)this.policyData).getMenuID();
        // Unlike ApplyDefaultClickListener, the menu id comes from the event rather than a
        // constant.
        Navigator.openMenu(this.setting, "", menuId, "", false, false);
        dialog.dismiss();
    }
}
