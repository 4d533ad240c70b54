package app.callback3

import c10.Result
import c10.ResultUtil
import com.microsoft.signalr.Action1
import g00.ResultCallback
import notifications.PushCallbackLambda
import app.webview2.ErrorUtil
import gn.CallbackUtil
import q40.CoroutineLauncher
import quaribex.QuariBexManager
import tz.BasicMessageChannel
import app.auth.model.PayloadData
import app.ui.viewmodel.ConsumerLambda
import zz.DetailedException

/** Adapts consumer, SignalR and message channel callbacks to the target selected by [kind]. */
class CallbackAdapter(@JvmField val receiver: Any?, @JvmField val kind: Int) :
    ResultCallback<Any?>, Action1<Any?>, BasicMessageChannel.PigeonFlutterApi<Any?> {

    /**
     * Kinds 0, 2 and 4 go to ErrorDispatchLambda. Kind 3 and every other value fall to
     * ConsumerLambda. Any return value is discarded.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            0 -> (receiver as ErrorDispatchLambda).invoke(p0)
            1 -> (receiver as PushCallbackLambda).invoke(p0)
            2 -> (receiver as ErrorDispatchLambda).invoke(p0)
            4 -> (receiver as ErrorDispatchLambda).invoke(p0)
            else -> (receiver as ConsumerLambda).invoke(p0)
        }
    }

    override fun reply(p0: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = receiver as (Result<Unit>) -> Unit
        // A reply that is not a List, including null, is reported as a channel-connection error.
        if (p0 is List<*>) {
            // a list with more than one entry carries code, message and details of an error
            if (p0.size > 1) {
                val code = p0[0] as String
                val message = p0[1] as String
                val details = p0[2] as String?
                CallbackUtil.invokeResult(ResultUtil.createFailure(DetailedException(code, message, details)), callback)
                return
            }
            callback(Result(Unit))
            return
        }
        CallbackUtil.invokeResult(
            ErrorUtil.channelError(
                "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageStarted",
                "channelName",
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageStarted'.",
                ""
            ),
            callback
        )
    }

    override fun invoke(p0: Any?) {
        val manager = receiver as QuariBexManager
        // The payload may be null. It is handed on unchanged to onMessageReceived, which runs
        // through CoroutineLauncher on manager.scope.
        val message = p0 as PayloadData?
        CoroutineLauncher.launch(manager.scope) {
            manager.onMessageReceived(message)
        }
    }
}
