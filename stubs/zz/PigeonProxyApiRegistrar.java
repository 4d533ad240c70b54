// Stand-in for the Flutter webview plugin's Pigeon API registrar base (the
// plugin is not served): the messenger its channels use and their codec.
package zz;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PigeonProxyApiRegistrar {
    public BinaryMessenger a;

    public MessageCodec<Object> a() {
        // The plugin's registrar returns its own codec, which also writes proxy instances as
        // identifiers; this stub gives the plain StandardMessageCodec.
        return StandardMessageCodec.INSTANCE;
    }
}
