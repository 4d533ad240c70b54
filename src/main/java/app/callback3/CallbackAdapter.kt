package app.callback3

import com.microsoft.signalr.Action1
import quaribex.QuariBexManager
import io.flutter.plugin.common.BasicMessageChannel
import kotlinx.coroutines.launch
import app.auth.model.PayloadData

/** Adapts consumer, SignalR and message channel callbacks to the target selected by [kind]. */
class CallbackAdapter(@JvmField val receiver: Any?, @JvmField val kind: Int) :
    g00.RxConsumer<Any?>, Action1<Any?>, BasicMessageChannel.Reply<Any?> {

    /**
     * Kinds 0, 2 and 4 go to ErrorDispatchLambda. Kind 1, 3 and every other value go to the
     * one-argument lambda they were built with (no such lambda is in the tree). Any return value
     * is discarded.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> (receiver as ErrorDispatchLambda).invoke(value)
            1 -> (receiver as (Any?) -> Any?).invoke(value)
            2 -> (receiver as ErrorDispatchLambda).invoke(value)
            4 -> (receiver as ErrorDispatchLambda).invoke(value)
            else -> (receiver as (Any?) -> Any?).invoke(value)
        }
    }

    override fun reply(response: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = receiver as (Result<Unit>) -> Unit
        // A reply that is not a List, including null, is reported as a channel-connection error.
        if (response is List<*>) {
            // a list with more than one entry carries code, message and details of an error
            if (response.size > 1) {
                val code = response[0] as String
                val message = response[1] as String
                val details = response[2] as String?
                callback(Result.failure(zz.FlutterError(code, message, details)))
                return
            }
            callback(Result.success(Unit))
            return
        }
        callback(
            Result.failure(
                zz.FlutterError(
                    "channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageStarted'.",
                    ""
                )
            )
        )
    }

    override fun invoke(payload: Any?) {
        val manager = receiver as QuariBexManager
        // The payload may be null: only a payload is handed on to the manager's listener, in a
        // coroutine on the manager's scope.
        val message = payload as PayloadData? ?: return
        manager.coroutineScope.launch {
            manager.listener?.onMessage("ReceiveMessage", message)
        }
    }
}
