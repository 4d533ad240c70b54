// Stand-in for the Flutter engine's MethodChannel under its short name (not served): keeps its handler
// on the messenger and delivers calls sent on the same messenger to it in-process.
package tz;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public class l_2 extends MethodChannel {
    public interface d_2 extends MethodResult, MethodChannel.Result { }

    public l_2(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void b(MethodChannel.MethodCallHandler handler) {
        setMethodCallHandler(handler);
    }

    public void a(String method, Object arguments, d_2 callback) {
        invokeMethod(method, arguments, callback);
    }
}
