// The webview plugin's generated helper that hands a Kotlin Result to a Pigeon callback, under the
// short name a merged lambda uses (the plugin is not served): the callback gets the result.
package results

object ResultDelivery {
    @JvmStatic
    fun deliver(result: kotlin.Result<Unit>, callback: (kotlin.Result<Unit>) -> Unit) = callback(result)
}
