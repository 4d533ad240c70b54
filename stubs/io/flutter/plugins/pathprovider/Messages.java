// Stand-in for the Flutter path_provider plugin's Pigeon messages (the plugin is not served here): the
// host API the channel handler answers with, and the error reply.
package io.flutter.plugins.pathprovider;

import java.util.ArrayList;

import io.flutter.plugins.sharedpreferences.MessagesAsyncPigeonUtils;

public final class Messages {
    private Messages() {
    }

    public interface PathProviderApi {
        String getTemporaryPath();
    }

    public static ArrayList<Object> wrapError(Throwable exception) {
        return new ArrayList<>(MessagesAsyncPigeonUtils.wrapError(exception));
    }
}
