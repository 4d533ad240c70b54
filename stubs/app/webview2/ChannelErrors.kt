// The webview plugin's generated createConnectionError under the short name a merged lambda uses
// (the plugin is not served): a failed Result whose error carries the code, message and details.
package app.webview2

object ChannelErrors {
    @JvmStatic
    fun create(channel: String, name: String, code: String, message: String, details: String): Result<Unit> =
        Result.failure(zz.FlutterError(code, message, details))
}
