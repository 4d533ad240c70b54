// Stand-in for the Flutter webview plugin's Pigeon SslErrorType (not served):
// the kinds of android.net.http.SslError the plugin reports over its channel.
package zz;

public enum SslErrorType {
    DATE_INVALID,
    EXPIRED,
    ID_MISMATCH,
    INVALID,
    NOT_YET_VALID,
    UNTRUSTED,
    UNKNOWN
}
