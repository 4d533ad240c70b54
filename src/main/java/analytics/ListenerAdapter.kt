package analytics

import android.util.Log
import android.webkit.WebSettings

import app.ui.callbacks2.MessageCallback
import app.webview2.e1_2
import app.webview2.Player

// Shared listener whose behaviour is chosen by kind
class ListenerAdapter(private val target: Any, private val kind: Int) : tz.b_2.c_2<Any?>, tk.ListenerSet.Event<Any?>, g00.RxConsumer<Any?> {
    /**
     * Sets allowContentAccess whatever the kind. The reply follows the same shape: listOf(null) on
     * success, a three-element error list on failure.
     */
    override fun b(message: Any?, reply: tz.Reply<Any?>) {
        val args = message as List<*>
        val settings = args[0] as WebSettings
        val enabled = args[1] as Boolean
        val wrapped: Result<Unit> = runCatching {
            settings.allowContentAccess = enabled
        }
        val error = wrapped.exceptionOrNull()
        val returnValue = when {
            error == null -> listOf(null)
            error is zz.FlutterError -> listOf(error.Z, error.a0, error.b0)
            else -> listOf(error::class.java.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}")
        }
        reply.c(returnValue)
    }

    override fun accept(t: Any?) {
        // The kind must match the target's type or the cast throws ClassCastException. Kinds 0, 2
        // and 4 expect a one-argument function, and 3 and any other value expect MessageCallback.
        when(kind) {
            0 -> {
                val callback = target as (Any?) -> Any?
                callback.invoke(t)
            }
            2 -> {
                val callback = target as (Any?) -> Any?
                callback.invoke(t)
            }
            3 -> {
                val callback = target as MessageCallback
                callback.invoke(t)
            }
            4 -> {
                val callback = target as (Any?) -> Any?
                callback.invoke(t)
            }
            else -> {
                val callback = target as MessageCallback
                callback.invoke(t)
            }
        }
    }

    /**
     * The target must be an e1_2 and the param a Player.Listener. Otherwise the cast throws.
     */
    override fun invoke(param: Any?) {
        val callback = target as e1_2
        (param as Player.Listener).I(callback)
    }
}
