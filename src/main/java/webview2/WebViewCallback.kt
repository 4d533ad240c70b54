/*
 * Wraps one target object for three callback roles. then ignores its input and returns a completed
 * Task holding the target, accept hands a value to the target as an ActionHandler, and b installs
 * a chrome client on a WebView.
 */
package webview2

import action.ActionHandler
import android.util.Log
import android.webkit.WebView
import callback.ResultCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class WebViewCallback(private val target: Any, private val kind: Int) : SuccessContinuation<Any?, Any>, ResultCallback, tz.b_2.c_2 {
    override fun then(result: Any?): Task<Any> {
        return Tasks.forResult(target)
    }

    override fun accept(value: Any?) {
        when (kind) {
            1 -> (target as ActionHandler).invoke(value)
            else -> (target as ActionHandler).invoke(value)
        }
    }

    /**
     * Expects message to be a list of a WebView and a nullable client; replies [null] on success,
     * or on failure a three-item list taken from FlutterError's fields or from the class name,
     * text and stack trace.
     */
    override fun b(message: Any?, reply: tz.Reply) {
        val args = message as List<Any?>
        val view = args[0] as WebView
        val client = args[1] as zz.WebChromeClientProxyApi.WebChromeClientImpl?
        val wrapped: List<Any?> = try {
            view.setWebChromeClient(client)
            listOf(null)
        } catch (exception: Throwable) {
            if (exception is zz.FlutterError) {
                listOf(exception.Z, exception.a0, exception.b0)
            } else {
                listOf(exception.javaClass.simpleName, exception.toString(), "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
            }
        }
        reply.c(wrapped)
    }

}
