/*
 * Adapts one target object to three callback interfaces and casts target to whatever type the
 * called interface needs. Each entry point assumes the adapter was built with a matching target,
 * and a mismatch throws ClassCastException. kind matters only to accept.
 */
package app.tellania.albamonz

import ads.AdListResultHandler
import app.auth.model.PayloadData
import io.reactivex.rxjava3.functions.Consumer
import quaribex.QuariBexManager
import com.microsoft.signalr.Action
import io.flutter.plugins.sharedpreferences.MessagesAsyncPigeonUtils as ErrorMapper
import kotlinx.coroutines.launch
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi as SharedPreferencesApi
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

class HandlerAdapter(private val target: Any, private val kind: Int) :
    Action,
    BasicMessageChannel.MessageHandler<Any?>,
    Consumer<Any> {
    /**
     * The SignalR action launches in the manager's own coroutine scope and sends "Heartbeat" with
     * an empty PayloadData; a null listener makes it a no-op.
     */
    override fun invoke() {
        val quariBexManager = target as QuariBexManager
        quariBexManager.coroutineScope.launch {
            quariBexManager.listener?.onMessage("Heartbeat", PayloadData())
        }
    }

    /**
     * args is expected to be a list of [key, options]. The casts run outside runCatching, so only
     * a failure from getString is passed to wrapError.
     */
    override fun onMessage(args: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        val api = target as SharedPreferencesApi
        val list = args as List<*>
        val key = list[0] as String
        val options = list[1] as SharedPreferencesPigeonOptions
        val result = runCatching {
            val value = api.getString(key, options)
            listOf(value)
        }
        // On success the reply is a one-element list holding the value.
        reply.reply(result.getOrElse(ErrorMapper::wrapError))
    }

    override fun accept(t: Any) {
        // kind 0 routes to MapperFunction, and every other value routes to AdListResultHandler.
        when (this.kind) {
            0 -> (this.target as MapperFunction).invoke(t)
            else -> (this.target as AdListResultHandler).invoke(t)
        }
    }
}
