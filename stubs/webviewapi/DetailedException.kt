// Stand-in for the Flutter webview plugin's Pigeon FlutterError under its short name (the plugin
// is not served): an error that carries a code, a message and details back over a channel.
package webviewapi

class DetailedException(val code: String, val errorMessage: String?, val details: Any?) : RuntimeException(errorMessage) {
    /** The message under the name the plugin's other copy reads. */
    val text: String? get() = errorMessage

    /** The message under the name the instance handlers read. */
    val reason: String? get() = errorMessage
}
