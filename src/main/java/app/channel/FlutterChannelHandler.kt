/*
 * Routes three unrelated callbacks to one delegate and casts it to the type each callback needs,
 * so the delegate must match whichever method is called or a ClassCastException is thrown.
 * Location updates are converted and emitted to a stream sink. Accepted values go to a
 * ResultHandler. Channel messages set a flag and send back a reply.
 */
package app.channel

import android.location.Location
import android.util.Log
import callback.ResultCallback
import geo.LocationConverter
import geo.LocationObserver
import lists.ListUtils2
import lists.ResultWrapper
import messaging.ErrorReporter
import messaging.MessageChannel
import messaging.StreamChannel
import results.ResultHandler
import webview.ChannelError
import webview.PigeonConstants
import webview.WebChromeClientApiBase

class FlutterChannelHandler(
    val delegate: Any,
    val kind: Int,
) : LocationObserver,
    ResultCallback,
    MessageChannel.MessageHandler {

    override fun onLocationChanged(location: Location) {
        (delegate as StreamChannel.Listener.Sink).emit(LocationConverter.convert(location))
    }

    override fun accept(o: Any?) {
        val handler = delegate as ResultHandler
        // Every branch makes the same call, so kind does not change what accept does.
        when (kind) {
            1 -> {
                handler.invoke(o)
            }
            2 -> {
                handler.invoke(o)
            }
            else -> handler.invoke(o)
        }
    }

    override fun handleMessage(
        message: Any?,
        reply: ErrorReporter,
    ) {
        val owner = delegate as WebChromeClientApiBase
        // These casts sit outside the try, so a malformed message throws instead of producing an
        // error reply.
        val args = message as List<*>
        val pigeonApp = args[0] as PigeonConstants.PigeonVersion
        val enabled = args[1] as Boolean
        val wrapped = try {
            // Only checks that the API instance is present
            @Suppress("UNUSED_EXPRESSION")
            (owner as PigeonConstants).javaClass
            pigeonApp.enabled = enabled
            ResultWrapper.wrap(null)
        } catch (error: Throwable) {
            // Failures are replied as [code, message, details]
            if (error is ChannelError) {
                ListUtils2.of(arrayOf(error.code, error.errorMessage, error.details))
            } else {
                ListUtils2.of(
                    arrayOf(
                        error.javaClass.simpleName,
                        error.toString(),
                        "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}",
                    ),
                )
            }
        }
        // Exactly one reply is sent, whether the try succeeds or its failure is caught.
        reply.send(wrapped)
    }
}
