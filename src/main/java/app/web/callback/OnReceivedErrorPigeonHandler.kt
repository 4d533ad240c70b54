/*
 * Lets one delegate act as a value consumer, as a channel handler that looks up a key and replies
 * with the wrapped value, or as a reply handler that maps a Flutter response to success, a
 * FlutterError failure or a channel-error. Whether a role works depends on the delegate's type,
 * since each method casts it; kind only picks the callback type in accept.
 */
package app.web.callback

import ads.ActionFunction

import app.interest.AddressLookupCallback

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

import lists.ResultWrapper

import errors.ErrorMapper

import results.Result
import results.ResultFactory

import zz.FlutterError

import callbacks.AnalyticsEvent

import pigeon.ConnectionErrors

import events.ResultCallback

class OnReceivedErrorPigeonHandler(val delegate: Any, val kind: Int) :
    tz.b_2.c_2<Any?>,
    tz.b_2.d_2,
    ResultCallback<Any?> {

    override fun accept(p1: Any?) {
        // Kinds 0 and 1 use delegate as an ActionFunction; any other kind uses it as an
        // AddressLookupCallback.
        when (kind) {
            0 -> {
                (delegate as ActionFunction)(p1)
            }
            1 -> {
                (delegate as ActionFunction)(p1)
            }
            else -> {
                (delegate as AddressLookupCallback)(p1)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(message: Any?, reply: tz.Reply) {
        val api = delegate as yz.h_2
        val args = message as List<Any?>
        // Arguments arrive as [key, options]; the casts happen before the try, so wrong types
        // throw rather than reply with an error.
        val keyArg = args[0] as String
        val optionsArg = args[1] as SharedPreferencesPigeonOptions
        val wrapped =
            try {
                // The value returned by api.g is wrapped and sent as the reply; if api.g throws,
                // the mapped error is sent instead.
                ResultWrapper.wrap(api.g(keyArg, optionsArg))
            } catch (exception: Throwable) {
                ErrorMapper.wrapError(exception)
            }
        reply.c(wrapped)
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(message: Any?) {
        val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedError"
        val callback = delegate as (Any?) -> Any?
        if (message is List<*>) {
            // Two or more elements mean an error read as code, message and optional details; an
            // empty or single-element list is success with Unit.
            if (message.size > 1) {
                val code = message[0] as String
                val errorMessage = message[1] as String
                val details = message[2] as String?
                AnalyticsEvent.deliver(ResultFactory.createFailure(FlutterError(code, errorMessage, details)), callback)
                return
            }
            callback(Result(Unit))
            return
        }
        // Anything other than a list, such as null, is treated as a failed connection on
        // channelName.
        AnalyticsEvent.deliver(
            ConnectionErrors.create(
                channelName, "channelName", "channel-error",
                "Unable to establish connection on channel: '$channelName'.", ""
            ),
            callback,
        )
    }
}
