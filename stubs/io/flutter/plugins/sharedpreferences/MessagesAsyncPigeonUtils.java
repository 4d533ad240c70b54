// Stand-in for the Flutter shared_preferences plugin's Pigeon helpers (the plugin is not served here): an
// error as the three-element reply a channel sends back.
package io.flutter.plugins.sharedpreferences;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class MessagesAsyncPigeonUtils {
    private MessagesAsyncPigeonUtils() {
    }

    public static List<Object> wrapError(Throwable exception) {
        // Every error takes this form; the real helper unpacks the plugin's own error type.
        List<Object> reply = new ArrayList<>();
        reply.add(exception.getClass().getSimpleName());
        reply.add(exception.toString());
        reply.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return reply;
    }
}
