// Stand-in for the Flutter webview plugin's SslError API implementation (not served).
package zz;

public abstract class SslErrorProxyApi extends PigeonApiSslError {
}
