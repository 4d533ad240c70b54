/*
 * Bundles four roles in one object: a push listener forwarding requests to TransportRegistrar.b, a
 * factory rebuilding a Bundleable from a Bundle through ip_2.b, a consumer that drops throwables,
 * and the reply handler for the pigeon_newInstance channel named in its error message.
 */
package app.messaging

import android.os.Bundle
import channel.MessageChannel
import com.google.firebase.datatransport.TransportRegistrar
import com.naver.ads.internal.video.ip_2
import com.naver.ads.internal.video.Bundleable
import components.PushListener
import components.PushRequest
import components.RestrictedPushRequest
import functions.Consumer
import webview.FlutterError

/**
 * One object serves as push listener, Bundleable factory, error consumer and channel reply.
 */
class FlutterWebViewChannelHandler() :
    PushListener<Any>, Bundleable.Creator<Bundleable>, Consumer<Throwable>, MessageChannel.Reply<Any?> {

    /**
     * The argument is ignored; the object behaves the same as one from the no-argument
     * constructor.
     */
    constructor(function: Function1<*, *>) : this()

    override fun a(bundle: Bundle): Bundleable {
        return ip_2.b(bundle)
    }

    override fun accept(throwable: Throwable?) {
        // Errors are ignored.
    }

    override fun reply(reply: Any?) {
        // The callback receiving these results does nothing with them.
        if (reply is List<*>) {
            // Same rule as the scroll handler: more than one element means an error triple,
            // otherwise success; a non-list reply is a channel error.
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
                "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.",
                ""
            )
        )
    }

    /**
     * The cast throws ClassCastException for any other PushRequest type.
     */
    override fun create(request: PushRequest): Any {
        return TransportRegistrar.b(request as RestrictedPushRequest)
    }
}
