/*
 * Routes one target object through four callback interfaces. Each method casts target to the type
 * its role needs, and throws ClassCastException if target is not of that type. accept picks a
 * handler by kind. b answers a message-channel request with a certificate's common name or an
 * error list. a and create pass target to static factories.
 */
package app.bridge2

import android.net.http.SslCertificate
import android.util.Log
import app.codesearch.CodeSearchResultHandler
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.naver.ads.internal.video.a30_2
import com.naver.ads.internal.video.c30_2
import com.naver.ads.internal.video.h20_2
import com.naver.ads.internal.video.wj_2
import ln.a0_2
import ln.RestrictedComponentContainer
import retrofit2.Response
import zz.d1_2
import zz.q0_2

class CallbackDispatcher(
    private val target: Any,
    private val kind: Int
) : g00.RxConsumer<Any?>, ln.ComponentFactory<Any?>, a30_2.a_2, tz.b_2.c_2<Any?> {
    override fun a(input: h20_2): a30_2 {
        return c30_2.b_2.a(target as wj_2, input)
    }

    override fun accept(o: Any?) {
        // Kind 0 expects target to be a ConditionResponseHandler and o a Response; every other
        // kind treats target as a CodeSearchResultHandler and passes o uncast.
        when (kind) {
            0 -> {
                val handler = target as ConditionResponseHandler
                handler.invoke(o as Response<*>)
            }
            else -> {
                val handler = target as CodeSearchResultHandler
                handler.invoke(o)
            }
        }
    }

    /**
     * The reply is a list. On success it holds the certificate's common name. On failure it holds
     * either the three fields of zz.FlutterError, or the class name, the message, and the cause with its
     * stack trace.
     */
    override fun b(message: Any?, reply: tz.Reply<Any?>) {
        val api = target as q0_2
        // The message and its first element are cast before the try, so a message that is not a
        // list starting with a DName throws out of b rather than producing an error reply.
        val args = message as List<Any?>
        val name = args[0] as SslCertificate.DName
        val wrapped: List<Any?> = try {
            // A target that is not a d1_2 fails here, and that ClassCastException is sent back as
            // the three-string error list.
            api as d1_2
            listOf(name.cName)
        } catch (exception: Throwable) {
            if (exception is zz.FlutterError) {
                listOf(exception.Z, exception.a0, exception.b0)
            } else {
                listOf(
                    exception.javaClass.simpleName,
                    exception.toString(),
                    "Cause: ${exception.cause}, Stacktrace: ${Log.getStackTraceString(exception)}"
                )
            }
        }
        reply.c(wrapped)
    }

    override fun create(container: ln.ComponentContainer): Any? {
        return RemoteConfigRegistrar.a(target as a0_2, container as RestrictedComponentContainer)
    }
}
