package alarmsetting.ui;

import android.view.View;

import app.system.model.SystemPersonalSettingArray;
import app.ui.viewmodel.AlarmSettingsViewModel;

import com.tellania.app.R;
import com.tellania.app.ui.setting.ActAppAlarmSetting;

/**
 * Advertising button handler that takes only the type from the captured list and passes null or
 * false for every other setting field.
 */
public final class AdvertisingApplyClickListener implements View.OnClickListener {
    public final ActAppAlarmSetting setting;
    public final SystemPersonalSettingArray advertisingData;

    public AdvertisingApplyClickListener(ActAppAlarmSetting activity, SystemPersonalSettingArray advertisingData) {
        this.setting = activity;
        this.advertisingData = advertisingData;
    }

    @Override
    public final void onClick(View view) {
        ActAppAlarmSetting activity = this.setting;
        int classInit = ActAppAlarmSetting.classInitMarker;
        if(view.getId() == R.id.btn_advertising) {
            // Taps on any view other than the advertising button do nothing, and this handler
            // leaves the dialog flag unchanged.
            // Code, state and selection keep their defaults (empty, off, empty).
            activity.getViewModel().sendMenuSelection("", false, "", this.advertisingData.getType(), null);
        }
    }
}
