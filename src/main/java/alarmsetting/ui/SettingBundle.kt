/*
 * Groups the alarm setting screen with an AlarmGroup so both travel together.
 */
package alarmsetting.ui

import com.tellania.app.ui.setting.ActAppAlarmSetting
import app.alarm.model.AlarmGroup

class SettingBundle(
    val setting: ActAppAlarmSetting,
    val helper: AlarmGroup
)
