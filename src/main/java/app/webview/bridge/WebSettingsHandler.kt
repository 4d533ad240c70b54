/*
 * Adapter that implements three callback interfaces over one untyped target and casts it to
 * whatever type each interface needs. Only the methods matching the target's real type can
 * succeed. convertDensity delegates to CorpFragment.evaluate, accept forwards to a DialogCallback,
 * and handleMessage applies a zoom-controls flag to WebSettings and answers through the reply.
 */
package app.webview.bridge

import android.util.Log
import android.webkit.WebSettings
import channel.BasicMessageChannel
import channel.ErrorReporter
import collect.ListUtils2
import collect.ResultWrapper
import consumers.ResultCallback
import app.ui.callbacks2.DialogCallback
import webapi.AdClickParams
import webapi.AdMediator
import webapi.DetailedException

class WebSettingsHandler(val target: Any?) : MsaGeneralService, ResultCallback, BasicMessageChannel.MessageHandler {
    override fun convertDensity(value: Double): Double {
        return CorpFragment.evaluate(this.target as FragmentEventHandler, value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(obj: Any?) {
        (this.target as DialogCallback<Any?>).invoke(obj)
    }

    override fun handleMessage(message: Any?, reply: ErrorReporter) {
        val api = this.target as AdClickParams
        // The message must be a list of [WebSettings, Boolean]. These casts run outside the try,
        // so a malformed message throws out of handleMessage and no reply is sent.
        val args = message as List<*>
        val settings = args[0] as WebSettings
        val enabled = args[1] as Boolean
        val result = try {
            // Because this cast is inside the try, a target that is not an AdMediator becomes an
            // error reply instead of a thrown exception.
            api as AdMediator
            settings.setDisplayZoomControls(enabled)
            ResultWrapper.wrap(null)
        } catch (e: Throwable) {
            // Errors are sent back as [code, message, details]
            if (e is DetailedException) {
                ListUtils2.of(e.code, e.description, e.details)
            } else {
                // Other throwables report their simple class name, their toString text, and their
                // cause with a stack trace.
                ListUtils2.of(e.javaClass.simpleName, e.toString(),
                        com.applovin.impl.StringConcatHelper.c("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e)))
            }
        }
        // Each message that gets past the casts receives exactly one reply, either success or
        // error.
        reply.send(result)
    }
}
