// Stand-in for the Flutter shared_preferences plugin's host API (the plugin is not served here): the
// calls the app's channel handlers make on it.
package io.flutter.plugins.sharedpreferences;

import java.util.List;

public interface SharedPreferencesAsyncApi {
    void setStringList(String key, List<String> value, SharedPreferencesPigeonOptions options);

    void setString(String key, String value, SharedPreferencesPigeonOptions options);

    String getString(String key, SharedPreferencesPigeonOptions options);

    // Reads the value stored under the key (the plugin's getter under its short name).
    Object o(String key, SharedPreferencesPigeonOptions options);
}
