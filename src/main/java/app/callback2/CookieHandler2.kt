/*
 * Lets one object serve as several kinds of callback, with behavior chosen by what target is and,
 * for accept, by kind. accept sends kind 0 to a NetworkErrorHandler and every other kind to a
 * DataCallback. apply and invoke pass target and their argument on to helper functions. b unpacks
 * a three-item list, sets a cookie and sends a reply list. No state is kept beyond the two
 * constructor values, and a target of the wrong type for the method called throws
 * ClassCastException.
 */
package app.callback2

import android.util.Log
import android.webkit.CookieManager
import com.applovin.impl.h5_2
import com.applovin.impl.sdk.ad.b_2
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import app.text.style.DataCallback
import zz.PigeonApiCookieManager
import zz.CookieManagerProxyApi

class CookieHandler2(private val target: Any?, private val kind: Int) : g00.RxConsumer<Any?>, s.ValueFunction, hu_2.a_2, tz.b_2.c_2<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> (target as NetworkErrorHandler).invoke(t)
            else -> (target as DataCallback).invoke(t)
        }
    }

    override fun apply(t: Any?): Any {
        return b_2.H(target as b_2, t as h5_2)
    }

    /**
     * o must be a list of at least three items in the order cookie manager, URL, cookie text. A
     * shorter list or a wrong type throws here, outside the try, so no reply is sent.
     */
    override fun b(o: Any?, reply: tz.Reply<Any?>) {
        val api = target as PigeonApiCookieManager
        val args = o as List<Any?>
        val cookieManager = args[0] as CookieManager
        val url = args[1] as String
        val cookie = args[2] as String


        // The cast to CookieManagerProxyApi sits inside the try, so a wrong api type becomes an error reply, just
        // like a setCookie failure. Success replies with a single null, and failure with three
        // entries.
        val response: List<Any?> = try {
            api as CookieManagerProxyApi
            cookieManager.setCookie(url, cookie)
            listOf(null)
        } catch (t: Throwable) {
            if (t is zz.FlutterError) {
                listOf(t.Z, t.a0, t.b0)
            } else {
                listOf(
                    t.javaClass.getSimpleName(),
                    t.toString(),
                    "Cause: " + t.cause + ", Stacktrace: " + Log.getStackTraceString(t)
                )
            }

        }
        reply.c(response)
    }

    override fun invoke(certHold: Any?) {
        m60_2.h(target as m60_2.g_2, certHold as g20_2.g_2)
    }
}
