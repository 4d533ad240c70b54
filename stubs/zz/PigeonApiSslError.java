// Stand-in for the Flutter webview plugin's Pigeon SslError API (not served).
package zz;

public abstract class PigeonApiSslError {
    // The plugin's registrar of this API (its Dart side is not here).
    public ProxyApiRegistrar a;
}
