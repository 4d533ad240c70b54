/*
 * Routes three unrelated entry points to one stored target, which is cast again on every call.
 * accept forwards a value to a BelriNexResponseHandler, onMessage answers a channel request for a
 * certificate's issuer, and invoke passes its argument with the target to m60_2.a.
 */
package app.belrinex

import android.net.http.SslCertificate
import android.util.Log
import channel.BasicMessageChannel
import channel.ErrorReporter
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import com.naver.ads.internal.video.rw_2
import io.reactivex.rxjava3.functions.Consumer
import webviewbridge.DetailedException
import webviewbridge.SslCertificateApi
import webviewbridge.SslCertificateApiImpl

/**
 * The target type must match the entry point: BelriNexResponseHandler for accept,
 * SslCertificateApi for onMessage, and rw_2 for invoke.
 */
class CertificateHandler(private val target: Any) : Consumer<Any?>, hu_2.a_2, BasicMessageChannel.MessageHandler {

    override fun accept(value: Any?) {
        (target as BelriNexResponseHandler).invoke(value)
    }

    /**
     * Reads the SslCertificate from the first message item and replies with a one-item list
     * holding issuedBy's result. Any throwable becomes a three-item error list instead of
     * propagating, so the channel always gets a reply.
     */
    override fun onMessage(message: Any?, reply: ErrorReporter) {
        val api: SslCertificateApi = (target as SslCertificateApi)
        @Suppress("UNCHECKED_CAST")
        val args: List<Any?> = (message as List<Any?>)
        val cert = (args[0] ) as SslCertificate
        val wrapped: List<Any?> = try {
            listOf((api as SslCertificateApiImpl).issuedBy(cert))
        } catch (t: Throwable) {
            if (t is DetailedException) {
                listOf(t.code, t.message, t.details)
            } else {
                listOf(
                    t.javaClass.simpleName,
                    t.toString(),
                    "Cause: " + t.cause + ", Stacktrace: " + Log.getStackTraceString(t)
                )
            }
        }
        reply.reply(wrapped)
    }

    override fun invoke(p1: Any?) {
        val state = target as rw_2
        m60_2.a(state, p1 as g20_2.g_2)
    }
}
