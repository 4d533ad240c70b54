// Stand-in for the Flutter webview plugin's SslErrorHandler API implementation (not served).
package zz;

public abstract class SslErrorHandlerProxyApi extends PigeonApiSslErrorHandler {
}
