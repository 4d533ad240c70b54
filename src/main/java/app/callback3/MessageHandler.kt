/*
 * Adapts one target object to several callback interfaces, and each entry point casts target to
 * the type it expects. accept dispatches on kind, b answers a Pigeon channel call through
 * SharedPreferencesAsyncApi, c turns a channel reply list into a Result, and invoke forwards a
 * payload to a QuariBexManager listener. A target of the wrong type throws ClassCastException.
 */
package app.callback3

import app.auth.model.PayloadData
import app.ui.callbacks2.LoginResultCallback
import quaribex.QuariBexManager
import com.microsoft.signalr.Action1
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import kotlinx.coroutines.launch

/**
 * Routes a callback to the target that matches kind; any kind outside 0–4 falls back to
 * ToggleErrorLambda, so target must be of the class its kind expects.
 */
class MessageHandler(
    val target: Any,
    val kind: Int
) : g00.RxConsumer<Any?>,
    Action1<Any?>,
    tz.b_2.c_2<Any?>,
    tz.Reply<Any?> {

    /**
     * Kinds 0 and 1 share the ToggleErrorLambda branch and 2 and 3 share LoginResultCallback, so
     * only kind 4 treats target as a plain function.
     */
    override fun accept(result: Any?) {
        when (kind) {
        0 -> (target as ToggleErrorLambda).invoke(result)
        1 -> (target as ToggleErrorLambda).invoke(result)
        2 -> (target as LoginResultCallback).invoke(result)
        3 -> (target as LoginResultCallback).invoke(result)
        4 -> (target as (Any?) -> Any?).invoke(result)
        else -> (target as ToggleErrorLambda).invoke(result)
        }
    }

    override fun b(message: Any?, reply: tz.Reply<Any?>) {
        val api = target as io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
        val args = message as List<Any?>
        val listenerArg = args[0] as kotlin.String
        val buttonArg = args[1] as SharedPreferencesPigeonOptions
        // A normal result goes back as a one-element list, and any Throwable from the call is
        // converted by wrapError instead of escaping, so reply.c is reached either way.
        val wrapped: List<Any?> = try {
            listOf(api.o(listenerArg, buttonArg))
        } catch (exception: kotlin.Throwable) {
            io.flutter.plugins.sharedpreferences.MessagesAsyncPigeonUtils.wrapError(exception)
        }
        reply.c(wrapped)
    }

    override fun c(reply: Any?) {
        val callback = target as (Result<Unit>) -> Unit
        // A list longer than one element is read as the code, message and details of an error, a
        // list of zero or one element counts as success, and a non-list reply becomes a
        // channel-error for the requestLoading channel.
        if (reply is List<*>) {
            if (reply.size > 1) {
                val code = reply[0] as kotlin.String
                val message = reply[1] as kotlin.String
                val errorDetails = reply[2] as kotlin.String?
                callback(Result.failure(zz.FlutterError(code, message, errorDetails)))
            } else {
                callback(Result.success(Unit))
            }
        } else {
            val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading"
            callback(
                Result.failure(
                    zz.FlutterError("channel-error", "Unable to establish connection on channel: '$channelName'.", "")
                )
            )
        }
    }

    override fun invoke(payload: Any?) {
        val manager = target as QuariBexManager
        val data = payload as PayloadData
        // The listener is read inside the launched coroutine, so if it is null by then nothing is
        // delivered.
        manager.coroutineScope.launch { manager.listener?.onMessage("ReceiveMessage", data) }
    }
}
