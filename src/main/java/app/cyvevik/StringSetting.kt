/*
 * A String MediaExtension.Flag. It reads its value from SharedPreferences, an extras Bundle or a
 * metadata Bundle, and writes it back to preferences. A missing key falls back to defaultValue,
 * which must hold a String for the casts to succeed.
 */
package app.cyvevik

import android.content.SharedPreferences
import android.os.Bundle

internal class StringSetting(
  defaultState: String,
  key: String,
  scope: Int,
  notificationSetting: Int,
) : MediaExtension.Flag<String>(defaultState, key, scope, notificationSetting) {
  override fun readPreference(sharedPreferences: SharedPreferences) = sharedPreferences.getString(key, defaultValue as String) ?: defaultValue

  override fun readDefault(extras: Bundle): String = extras.getString(key, defaultValue as String)

  override fun writePreference(
    sharedPreferences: SharedPreferences,
    value: String,
  ) {
    // apply() updates the in-memory preferences at once and writes to disk in the background.
    sharedPreferences.edit().putString(key, value).apply()
  }

  override fun readOverride(metadata: Bundle): String = metadata.getString(key, defaultValue as String)
}
