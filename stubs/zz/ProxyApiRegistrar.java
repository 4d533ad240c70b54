// Stand-in for the Flutter webview plugin's API registrar (the plugin is not
// served): b(error) reports an error of a reply from the Dart side, here to the log.
package zz;

import android.util.Log;

public class ProxyApiRegistrar extends PigeonProxyApiRegistrar {
    public static void b(Throwable error) {
        Log.e("WebViewPlugin", "reply failed", error);
    }
}
