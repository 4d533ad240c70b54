// Stand-in for the Flutter engine's PlatformViewFactory (not served): builds platform views by id.
package io.flutter.plugin.platform;

import android.content.Context;

public abstract class PlatformViewFactory {
    private final Object createArgsCodec;

    public PlatformViewFactory(Object createArgsCodec) {
        this.createArgsCodec = createArgsCodec;
    }

    public final Object getCreateArgsCodec() {
        return createArgsCodec;
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
