// Stand-in for the Flutter shared_preferences plugin's legacy Pigeon messages (the plugin is not served
// here): its host API and the error reply it sends.
package io.flutter.plugins.sharedpreferences;

import java.util.ArrayList;

public final class Messages {
    private Messages() {
    }

    public interface SharedPreferencesApi {
        Boolean setBool(String key, Boolean value);
    }

    public static ArrayList<Object> wrapError(Throwable exception) {
        return new ArrayList<>(MessagesAsyncPigeonUtils.wrapError(exception));
    }
}
