// Kotlin's boxed result as the Flutter webview plugin's generated code hands it around, under the
// short name merged lambdas use (the plugin is not served): value is the result, or the Throwable
// of a failure.
package results

class Result<out T>(val value: Any?)
