/*
 * Handles taps in the advertising dialog. A tap on the advertising button sends the captured
 * setting's code, send flag, select code, type and item to the activity's view model, then clears
 * isDialogShowing. A tap on the close view only clears that flag.
 */
package alarmsetting.ui;

import android.view.View;

import app.system.model.SystemPersonalSetting;
import app.ui.viewmodel.AlarmSettingsViewModel;

import com.tellania.app.R;
import com.tellania.app.ui.setting.ActAppAlarmSetting;

public final class AdvertisingClickListener implements View.OnClickListener {
    public final ActAppAlarmSetting setting;
    public final SystemPersonalSetting advertisingData;

    public AdvertisingClickListener(ActAppAlarmSetting activity, SystemPersonalSetting advertisingData) {
        this.setting = activity;
        this.advertisingData = advertisingData;
    }

    @Override
    public final void onClick(View view) {
        ActAppAlarmSetting activity = this.setting;
        int classInit = ActAppAlarmSetting.classInitMarker;
        int id = view.getId();
        if(id == R.id.btn_advertising) {
            AlarmSettingsViewModel viewModel = activity.getViewModel();
            SystemPersonalSetting data = this.advertisingData;
            viewModel.sendMenuSelection(data.getCode(), data.getSendOn(), data.getSelectCode(), data.getType(), data.getItem());
            activity.isDialogShowing = false;
        }

        // This is a separate check, not an else branch, so both ids are tested on every tap. Any
        // other view changes nothing.
        if(view.getId() == R.id.tv_close) {
            activity.isDialogShowing = false;
        }
    }
}
