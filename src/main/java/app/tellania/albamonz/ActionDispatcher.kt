/*
 * Routes incoming values to one of several callbacks and also serves two unrelated entry points:
 * clearing a WebView cache for a channel message, and reading speech recognition results from an
 * activity result. Each entry point casts target to a different type, so an instance only works
 * for the entry point its target was built for. Kinds 0 and 4 both reach a ValueHandler; kind 1,
 * and any kind not listed, reaches an ItemCallback.
 */
package app.tellania.albamonz

import activityresult.Listener
import android.app.Activity
import android.util.Log
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import app.callbacks.ItemCallback
import app.calvabex.messaging.CalvabexSuccessHandler
import app.ui.callbacks2.TextAndErrorActionFunction
import channel.BasicMessageChannel
import channel.ErrorReporter
import com.tellania.app.ui.search.ActKeywordSearchTypeB
import functions.ResultCallback
import webview.DetailedException

class ActionDispatcher(
    val target: Any?,
    val kind: Int,
) : ResultCallback, Listener, BasicMessageChannel.MessageHandler {

    // kind selects the wrapped callback that receives the value.
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                val block = target as ValueHandler
                block.invoke(value)
            }
            2 -> {
                val block = target as CalvabexSuccessHandler
                block.invoke(value)
            }
            3 -> {
                val block = target as TextAndErrorActionFunction
                block.invoke(value)
            }
            4 -> {
                val block = target as ValueHandler
                block.invoke(value)
            }
            else -> {
                val block = target as ItemCallback
                block.invoke(value)
            }
        }
    }

    override fun onMessage(message: Any?, reply: ErrorReporter) {
        // The message must be a list of the WebView and a Boolean; these casts sit outside the
        // try, so a malformed message throws and no reply is sent.
        val args = message as List<Any?>
        val view = args[0] as WebView
        val includeDiskFiles = args[1] as Boolean
        val result: List<Any?> = try {
            view.clearCache(includeDiskFiles)
            // A one-element list holding null is the success reply.
            listOf(null)
        } catch (error: Throwable) {
            // Failures are replied as three elements: code, message and details.
            if (error is DetailedException) listOf(error.code, error.text, error.details)
            else listOf(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}")
        }
        reply.reply(result)
    }

    override fun onActivityResult(result: Any?) {
        val activity = target as ActKeywordSearchTypeB
        val activityResult = result as ActivityResult
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // A missing intent or missing result list ends the call without changing the keyword,
            // as does any result code other than OK.
            val data = activityResult.data ?: return
            val list = data.getStringArrayListExtra("android.speech.extra.RESULTS")
                ?: return
            if (list.isEmpty().not()) {
                // Only the first, most likely phrase becomes the current search keyword.
                activity.searchViewModel.currentKeyword.set(list[0])
            }
        }
    }
}
