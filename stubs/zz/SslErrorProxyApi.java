// Stand-in for the Flutter webview plugin's SslError API implementation under its short name (not served).
package zz;

public abstract class SslErrorProxyApi extends PigeonApiSslError {
}
