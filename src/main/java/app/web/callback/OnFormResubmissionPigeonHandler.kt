/*
 * Lets one delegate serve three roles: forwarding a value to a callback, answering a channel call
 * with a wrapped result or a mapped error, and turning a Flutter reply into success, a
 * FlutterError failure or a channel-error. Each method casts delegate to the type it needs, so a
 * delegate of the wrong type throws ClassCastException.
 */
package app.web.callback

import app.ui.callbacks.ViewCallback

import handlers.ValueHandler

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions

import lists.ResultWrapper

import errors.ErrorMapper

import results.Result
import results.ResultFactory

import zz.FlutterError

import callbacks.AnalyticsEvent

import pigeon.ConnectionErrors

import events.ResultCallback

class OnFormResubmissionPigeonHandler(val delegate: Any, val kind: Int) :
    tz.b_2.c_2<Any?>,
    tz.b_2.d_2,
    ResultCallback<Any?> {

    override fun accept(p1: Any?) {
        // Kinds 0, 1 and 2 treat delegate as a ViewCallback; every other kind treats it as a
        // ValueHandler.
        when(kind) {
            0 -> {
                (delegate as ViewCallback)(p1)
            }
            1 -> {
                (delegate as ViewCallback)(p1)
            }
            2 -> {
                (delegate as ViewCallback)(p1)
            }
            else -> {
                (delegate as ValueHandler)(p1)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(message: Any?, reply: tz.Reply) {
        val api = delegate as yz.h_2
        // These casts run outside the try block, so a malformed argument list throws instead of
        // producing an error reply.
        val args = message as List<Any?>
        val allowListArg = args[0] as List<String>?
        val optionsArg = args[1] as SharedPreferencesPigeonOptions
        val wrapped =
            try {
                api.n(allowListArg, optionsArg)
                // Only completion is reported: the reply carries a wrapped null, not anything from
                // api.n.
                ResultWrapper.wrap(null)
            } catch (exception: Throwable) {
                ErrorMapper.wrapError(exception)
            }
        reply.c(wrapped)
    }

    @Suppress("UNCHECKED_CAST")
    override fun c(message: Any?) {
        val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission"
        val callback = delegate as (Any?) -> Any?
        if (message is List<*>) {
            // More than one element means an error reply laid out as code, message, details; e.g.
            // ["c", "m", null] delivers FlutterError("c", "m", null) as a failure, while an empty
            // or one-element list counts as success with Unit.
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
        // A message that is not a list, null included, is reported as a channel-error that names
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
