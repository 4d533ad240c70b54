// Stand-in for the Flutter engine's PlatformView (not served): a native view shown inside Flutter.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();
    void dispose();
}
