/*
 * Routes a result to consumer according to flag. As a message handler, it applies a mixed-content
 * mode to WebSettings and replies with either a success list or an error list.
 */
package analytics

import android.util.Log
import android.webkit.WebSettings
import app.channel.MessageChannel
import app.channel.Reply
import app.functions.ResultCallback
import app.ui.base.WebAction
import app.webview.DetailedException
import app.webview.MixedContentMode
import app.webview.WebSettingsApi
import app.webview.WebSettingsProxy
import com.applovin.impl.StringConcatHelper

public class MixedContentHandler(val consumer: Any, val flag: Int) : ResultCallback,
    MessageChannel.MessageHandler {

    override fun accept(fn: Any?) {
        // Flag 0 expects an ErrorAction and every other value expects a WebAction, so a mismatched
        // consumer throws ClassCastException.
        when (flag) {
            0 -> (consumer as ErrorAction).invoke(fn)
            1 -> (consumer as WebAction).invoke(fn)
            else -> (consumer as WebAction).invoke(fn)
        }
    }

    override fun onMessage(message: Any?, reply: Reply) {
        val api = consumer as WebSettingsApi
        // The message must be a list of WebSettings then MixedContentMode. These casts sit outside
        // the try, so a malformed message throws instead of getting an error reply.
        val args = message as List<Any?>
        val settings = args[0] as WebSettings
        val mode = args[1] as MixedContentMode
        val wrapped: List<Any?> = try {
            // the API is always backed by the proxy implementation
            api as WebSettingsProxy
            // Ordinals 0 to 2 map to always-allow, compatibility and never-allow. Any other
            // ordinal leaves the setting unchanged yet still replies with a single null.
            when (mode.ordinal) {
                0 -> settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                1 -> settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                2 -> settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            listOf(null)
        } catch (e: Throwable) {
            // Error replies always hold three elements: code, message and details from a
            // DetailedException, otherwise the class name, its text, and the cause with the stack
            // trace.
            if (e is DetailedException) {
                listOf(e.code, e.errorMessage, e.details)
            } else {
                listOf(
                    e.javaClass.simpleName,
                    e.toString(),
                    StringConcatHelper.c("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))
                )
            }
        }
        reply.send(wrapped)
    }
}
