// Stand-in for the Flutter path_provider plugin (the plugin is not served here): the plugin object
// with the application context it answers the path messages from.
package io.flutter.plugins.pathprovider;

import android.content.Context;

public class PathProviderPlugin implements Messages.PathProviderApi {
    public Context context;

    @Override
    public String getTemporaryPath() {
        return context.getCacheDir().getPath();
    }
}
