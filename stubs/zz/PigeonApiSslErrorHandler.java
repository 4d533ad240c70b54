// Stand-in for the Flutter webview plugin's Pigeon SslErrorHandler API under its short name (not served).
package zz;

public abstract class PigeonApiSslErrorHandler {
}
