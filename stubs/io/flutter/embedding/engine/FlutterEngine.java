// Stand-in for the Flutter engine (a host program, not served here): it holds its Dart executor,
// navigation and restoration channels, platform views and renderer; no Dart code runs, so its
// channels only carry messages in-process.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.systemchannels.NavigationChannel;
import io.flutter.embedding.engine.systemchannels.RestorationChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final NavigationChannel navigationChannel = new NavigationChannel();
    private final RestorationChannel restorationChannel = new RestorationChannel();
    private final PlatformViewsController platformViewsController = new PlatformViewsController();
    private final FlutterRenderer renderer = new FlutterRenderer();

    public FlutterEngine(Context context) {
        this(context, null, true, false);
    }

    /**
     * Ignores its arguments; the real one loads native code and, if automaticallyRegisterPlugins,
     * registers generated plugins.
     */
    public FlutterEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public NavigationChannel getNavigationChannel() {
        return navigationChannel;
    }

    public RestorationChannel getRestorationChannel() {
        return restorationChannel;
    }

    public PlatformViewsController getPlatformViewsController() {
        return platformViewsController;
    }

    public FlutterRenderer getRenderer() {
        return renderer;
    }

    /**
     * Only clears the entrypoint; the real one also detaches plugins.
     */
    public void destroy() {
        dartExecutor.stop();
    }
}
