/*
 * Serves as a push listener whose create hands the request to TransportRegistrar.a, and as the
 * reply handler for the onScrollChanged channel named in its error message.
 */
package app.messaging

import channel.MessageChannel
import com.google.firebase.datatransport.TransportRegistrar
import components.PushListener
import components.PushRequest
import components.RestrictedPushRequest
import webview.FlutterError

class FlutterScrollChannelHandler : PushListener<Any>, MessageChannel.Reply<Any?> {

    override fun reply(reply: Any?) {
        // The callback receiving these results does nothing with them.
        if (reply is List<*>) {
            // A list with more than one element is read as code, message and details of an error;
            // a shorter list means success, and a non-list reply means the channel was not
            // reached.
            if (reply.size > 1) {
                Result.failure<Unit>(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?))
                return
            }
            Result.success(Unit)
            return
        }
        Result.failure<Unit>(
            FlutterError(
                "channel-error",
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.onScrollChanged'.",
                ""
            )
        )
    }

    override fun create(request: PushRequest): Any {
        return TransportRegistrar.a(request as RestrictedPushRequest)
    }
}
