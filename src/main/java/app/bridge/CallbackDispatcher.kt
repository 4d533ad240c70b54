/*
 * One object serves as an Rx consumer, Callable, Rx function, SignalR action and Flutter message
 * handler, each entry casting `target` to the type it expects. Only `accept` looks at `selector`.
 * `onMessage` stores a string list through the shared-preferences API and replies with a
 * Pigeon-style result list. `call` schedules every model from a WorkInitializer. `invoke` hands a
 * payload to a listener on a coroutine.
 */
package app.bridge

import app.auth.model.PayloadData
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import app.callback3.ToggleResponseLambda
import app.ui.callbacks2.LoginResponseCallback2
import io.flutter.plugin.common.BasicMessageChannel
import app.interest.ScrapResponseHandler
import io.flutter.plugins.sharedpreferences.MessagesAsyncPigeonUtils
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions
import quaribex.QuariBexManager
import com.applovin.impl.h5_2
import com.applovin.impl.y2_2
import com.microsoft.signalr.Action1
import kotlinx.coroutines.launch

class CallbackDispatcher(
    val target: Any,
    val selector: Int,
) : g00.RxConsumer<Any?>, java.util.concurrent.Callable<Any?>, g00.RxFunction<Any?, Any?>, Action1<Any?>, BasicMessageChannel.MessageHandler<Any?> {

    /**
     * Selectors 2, 3 and every unlisted value (0, 1, 5, …) all invoke a ToggleResponseLambda.
     * Selector 7 additionally requires `t` to be a Retrofit Response.
     */
    override fun accept(t: Any?) {
        when (selector) {
            2 -> (target as ToggleResponseLambda).invoke(t)
            3 -> (target as ToggleResponseLambda).invoke(t)
            4 -> (target as LoginResponseCallback2).invoke(t)
            6 -> (target as LoginResponseCallback2).invoke(t)
            7 -> (target as ScrapResponseHandler).invoke(t as retrofit2.Response<*>)
            else -> (target as ToggleResponseLambda).invoke(t)
        }
    }

    /**
     * This ignores `selector`, so `target` must always be a `y2_2` and `t` an `h5_2`.
     */
    override fun apply(t: Any?): Any? {
        return y2_2.w(target as y2_2, t as h5_2)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val scopes = target as SharedPreferencesAsyncApi
        // The message must be a list with key, string list and options at indexes 0–2; these casts
        // sit outside the try below.
        val args = message as List<Any?>
        val key = args[0] as String
        val names = args[1] as List<String>
        val options = args[2] as SharedPreferencesPigeonOptions
        val result: List<Any?> =
            try {
                scopes.setStringList(key, names, options)
                // Success replies with a one-element list holding null; a Throwable from
                // `setStringList` is instead turned into the list returned by `wrapError`.
                listOf(null)
            } catch (e: Throwable) {
                MessagesAsyncPigeonUtils.wrapError(e)
            }

        reply.reply(result)
    }

    override fun call(): Any? {
        val all = (target as WorkInitializer)
        // Each entry returned by `models.list()` is passed to `registry.schedule` with 1, and null
        // is returned because a Callable must produce a value.
        all.models.list().forEach { all.registry.schedule(it, 1) }
        return null
    }

    override fun invoke(arg: Any?) {
        val hub = target as QuariBexManager
        val payload = arg as PayloadData
        // The listener runs later inside `hub.coroutineScope`, so `invoke` returns first; with a
        // null listener the launched block does nothing.
        hub.coroutineScope.launch {
            hub.listener?.onMessage("SynchronizeMessage", payload)
        }
    }
}
