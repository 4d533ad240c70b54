// Stand-in for the Flutter webview plugin's Pigeon SslErrorHandler API (not served).
package zz;

public abstract class PigeonApiSslErrorHandler {
}
