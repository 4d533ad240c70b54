/*
 * A boolean MediaExtension.Flag. It reads its value from SharedPreferences, an extras Bundle or a
 * metadata Bundle, and writes it back to preferences. A missing key yields the default.
 */
package app.cyvevik

import android.content.SharedPreferences
import android.os.Bundle

internal class BooleanSetting(
  defaultState: Boolean,
  key: String,
  scope: Int,
  notificationSetting: Int,
) : MediaExtension.Flag<Boolean>(defaultState, key, scope, notificationSetting) {
  /**
   * defaultValue must hold a Boolean, or the cast throws ClassCastException.
   */
  override fun readPreference(sharedPreferences: SharedPreferences) = sharedPreferences.getBoolean(key, defaultValue as Boolean)

  override fun readDefault(extras: Bundle) = extras.getBoolean(key, defaultValue as Boolean)

  override fun writePreference(
    sharedPreferences: SharedPreferences,
    state: Boolean,
  ) {
    sharedPreferences.edit().putBoolean(key, state).apply()
  }

  override fun readOverride(metadata: Bundle) = metadata.getBoolean(key, defaultValue as Boolean)
}
