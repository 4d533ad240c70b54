package app.tellania.albamonz

import ads.AdListResultHandler
import callback.ResultCallback
import quaribex.QuariBexManager
import com.microsoft.signalr.Action
import errors.ErrorMapper
import kotlinx.coroutines.launch
import messaging.BasicMessageChannel
import messaging.Reply
import result.ResultWrapper
import sharedpreferences.SharedPreferencesApi
import sharedpreferences.SharedPreferencesPigeonOptions

/**
 * Each method casts target to the type it needs, so target must match the interface actually
 * invoked. kind matters only to accept.
 */
class HandlerAdapter(private val target: Any, private val kind: Int) :
    Action,
    BasicMessageChannel.MessageHandler,
    ResultCallback {
    override fun invoke() {
        val quariBexManager = target as QuariBexManager
        quariBexManager.coroutineScope.launch {
            quariBexManager.handleHeartbeat()
        }
    }

    override fun onMessage(args: Any?, reply: Reply) {
        val api = target as SharedPreferencesApi
        // Expects args as a two-element list of key, then options.
        val list = args as List<*>
        val key = list[0] as String
        val options = list[1] as SharedPreferencesPigeonOptions
        val result = runCatching {
            val value = api.get(key, options)
            ResultWrapper.wrap(value)
        }
        // Errors from get or from wrapping are mapped and sent as the reply, not thrown.
        reply.reply(result.getOrElse(ErrorMapper::map))
    }

    override fun accept(t: Any?) {
        when (this.kind) {
            // kind 0 means target is a MapperFunction. Any other value means an
            // AdListResultHandler.
            0 -> (this.target as MapperFunction).invoke(t)
            else -> (this.target as AdListResultHandler).invoke(t)
        }
    }
}
