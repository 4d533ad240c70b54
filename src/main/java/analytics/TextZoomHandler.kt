/*
 * Routes results to consumer by flag and sets the WebView text zoom from channel messages, using
 * the same reply format as the other settings handlers. As a dispatch event, it notifies a player
 * listener of the consumer's state.
 */
package analytics

import android.util.Log
import android.webkit.WebSettings
import app.channel.MessageChannel
import app.channel.Reply
import app.dispatch.ErrorOrBooleanAction
import app.events.Dispatch
import app.functions.ResultCallback
import app.player.Player
import app.player.PlayerState
import app.ui.callbacks2.BaseLambdaDispatcher
import app.webview.DetailedException
import app.webview.WebSettingsApi
import app.webview.WebSettingsProxy
import com.applovin.impl.StringConcatHelper

public class TextZoomHandler(val consumer: Any, val flag: Int) : ResultCallback, Dispatch.Event,
    MessageChannel.MessageHandler {

    override fun accept(fn: Any?) {
        when (flag) {
            // Flag 0 needs an ErrorOrBooleanAction; every other value needs a
            // BaseLambdaDispatcher.
            0 -> (consumer as ErrorOrBooleanAction).invoke(fn)
            2 -> (consumer as BaseLambdaDispatcher).invoke(fn)
            else -> (consumer as BaseLambdaDispatcher).invoke(fn)
        }
    }

    override fun onMessage(message: Any?, reply: Reply) {
        val api = consumer as WebSettingsApi
        val args = message as List<Any?>
        val settings = args[0] as WebSettings
        val size = args[1] as Long
        val wrapped: List<Any?> = try {
            // the API is always backed by the proxy implementation
            api as WebSettingsProxy
            // The channel sends the size as a Long. toInt keeps the low 32 bits, so 150 stays 150
            // percent while values beyond Int range wrap.
            settings.textZoom = size.toInt()
            listOf(null)
        } catch (e: Throwable) {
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

    /**
     * Here consumer must be a PlayerState and listener a Player.Listener; state and active are
     * both passed through unchanged.
     */
    override fun invoke(listener: Any?) {
        val playerState = consumer as PlayerState
        (listener as Player.Listener).onStateChanged(playerState.state, playerState.active)
    }
}
