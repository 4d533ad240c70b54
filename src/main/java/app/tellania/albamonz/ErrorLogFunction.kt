/*
 * Handles an Rx callback value: kind 0 casts it to Throwable and reports it, and any other kind
 * expects a ResponseBody and logs a success message.
 */
package app.tellania.albamonz

import okhttp3.ResponseBody
import app.util.Logger2

class ErrorLogFunction(private val kind: Int) : Function1<Any, Unit> {

    override fun invoke(value: Any) {
       when(kind) {
           0 -> {
               value as Throwable
               Logger2.reportError(value)
           }
           else -> {
               value as ResponseBody
               Logger2.log("BaseActivity", "errorReport_success")
           }
       }
    }
}
