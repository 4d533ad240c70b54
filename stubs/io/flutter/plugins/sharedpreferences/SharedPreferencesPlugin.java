// Stand-in for the Flutter shared_preferences plugin (the plugin is not served here): the plugin
// object, which answers the legacy API on the app's shared preferences.
package io.flutter.plugins.sharedpreferences;

import android.content.SharedPreferences;

public class SharedPreferencesPlugin implements Messages.SharedPreferencesApi {
    public SharedPreferences preferences;

    @Override
    public Boolean setBool(String key, Boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }
}
