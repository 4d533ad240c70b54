/*
 * Holds shared default settings that Java code can read as plain fields: one boolean setting
 * defaulting to true, three string settings built through StringSettings.create, and a
 * crash-detector boolean switch that also defaults to true.
 */
package ad.mediation

import app.cyvevik.BooleanSetting
import app.cyvevik.StringSetting
import prefs.StringSettings

object AdInspectorDefaults {
    @JvmField
    val defaultOptions: BooleanSetting = BooleanSetting(true, "", 1, -1)
    @JvmField
    val defaultBannerOptions: StringSetting = StringSettings.create("", "")
    @JvmField
    val defaultNativeOptions: StringSetting = StringSettings.create("", "")
    @JvmField
    val defaultVideoOptions: StringSetting = StringSettings.create("", "")
    @JvmField
    val crashDetectorOptions: BooleanSetting = BooleanSetting(true, "com.naver.gfpsdk.CRASH_DETECTOR_ENABLED", 4, 3)
}
