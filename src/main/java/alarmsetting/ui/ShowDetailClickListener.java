/*
 * Dialog button handler that takes the URL from the captured chat alert event, opens it in a web
 * popup from the activity's context, then dismisses the dialog.
 */
package alarmsetting.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.navigation2.Navigator;
import app.ui.viewmodel.AlarmSettingsViewModel;

import com.tellania.app.ui.setting.ActAppAlarmSetting;

public final class ShowDetailClickListener implements DialogInterface.OnClickListener {
    public final ActAppAlarmSetting setting;
    public final AlarmSettingsViewModel.UiEvent detailData;

    public ShowDetailClickListener(ActAppAlarmSetting activity, AlarmSettingsViewModel.UiEvent detailData) {
        this.setting = activity;
        this.detailData = detailData;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int classInit = ActAppAlarmSetting.classInitMarker;
        // detailData must be a ShowAlertChat, or this cast throws ClassCastException before
        // any popup opens.
        String url = ((AlarmSettingsViewModel.UiEvent.ShowAlertChat)this.detailData).getUrl();
        Context context = this.setting.getActivityContext();
        // The context is cast to Activity, so getActivityContext must return an Activity or this
        // throws ClassCastException. The URL is the only value taken from the event, and every
        // other argument is fixed.
        Navigator.openWebPopup((android.app.Activity) context, "", url, null, false, 2, true, false, "", 4005, null, null, null);
        dialog.dismiss();
    }
}
