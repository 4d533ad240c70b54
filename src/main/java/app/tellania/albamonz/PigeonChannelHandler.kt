/*
 * Adapts several callback styles onto one object chosen by kind and target. accept forwards events
 * to one of three callbacks; onMessage stores a string through the shared preferences API and
 * answers on the channel; reply turns a channel answer into a Result for a Kotlin callback; invoke
 * forwards a read-message payload to a listener on a coroutine. Each entry point casts target to
 * its own type, so the target must match the entry point that will be called.
 */
package app.tellania.albamonz

import app.auth.model.PayloadData
import app.auth.callback.EventHandler
import app.callbacks.EventCallback
import app.webview2.ChannelErrors
import io.flutter.plugin.common.BasicMessageChannel
import quaribex.QuariBexManager
import chatroom.ChatRoomCallback
import com.microsoft.signalr.Action1
import io.flutter.plugins.sharedpreferences.MessagesAsyncPigeonUtils as ErrorMapper
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.launch
import results.ResultDelivery
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi as SharedPreferencesApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import webviewapi.DetailedException

class PigeonChannelHandler(
    val target: Any?,
    val kind: Int,
) : Consumer<Any>, Action1<Any?>, BasicMessageChannel.MessageHandler<Any?>,
    BasicMessageChannel.Reply<Any?> {

    // kind selects the wrapped callback that receives the value.
    override fun accept(value: Any) {
        when (kind) {
            0 -> (target as EventCallback).invoke(value)
            1 -> (target as EventHandler).invoke(value)
            else -> (target as ChatRoomCallback).invoke(value)
        }
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as SharedPreferencesApi
        // Arguments arrive in order: key, string value, options.
        val args = message as List<Any?>
        val key = args[0] as String
        val stringValue = args[1] as String
        val options = args[2] as SharedPreferencesPigeonOptions
        val result = try {
            api.setString(key, stringValue, options)
            // A one-element list holding null tells the caller the write succeeded.
            listOf(null)
        } catch (error: Throwable) {
            // Any failure from setString is wrapped into an error list rather than thrown back
            // over the channel.
            ErrorMapper.wrapError(error)
        }
        reply.reply(result)
    }

    // A list of more than one element is an error reply; anything that is not a list means the channel failed.
    override fun reply(value: Any?) {
        val block = target as Function1<Result<Unit>, Unit>
        if (value is List<*>) {
            if (value.size > 1) {
                ResultDelivery.deliver(
                    Result.failure(
                        DetailedException(
                            value[0] as String,
                            value[1] as String,
                            value[2] as String?
                        )
                    ),
                    block
                )
            } else {
                // An empty or single-element list counts as success.
                block.invoke(Result.success(Unit))
            }
        } else {
            // The failure names the client certificate request channel and carries the code
            // channel-error with empty details.
            ResultDelivery.deliver(
                ChannelErrors.create(
                    "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest",
                    "channelName",
                    "channel-error",
                    "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest'.",
                    ""
                ),
                block
            )
        }
    }

    override fun invoke(param1: Any?) {
        val manager = target as QuariBexManager
        val payload = param1 as PayloadData
        // The listener is read inside the launched coroutine, so if it is null then, the payload
        // is dropped, and delivery happens after invoke returns.
        manager.coroutineScope.launch { manager.listener?.onMessage("ReadMessage", payload) }
    }
}
