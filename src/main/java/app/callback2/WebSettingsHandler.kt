/*
 * Implements five callback interfaces on one class, using kind for accept and the runtime type of
 * target for every other method. accept routes kinds 0, 2, 3 and 5 to fixed handlers, and sends
 * every other kind to a MultiCallback, as onSuccess does. a builds an st.e_2 from the task's
 * HttpRequestProperties. b applies a third-party cookie setting and sends a reply, and invoke
 * passes target on to a helper function.
 */
package app.callback2

import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView
import app.callback.MultiCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import com.naver.ads.network.raw.HttpRequestProperties
import app.text.style.SplashDialogBinding
import app.codeselect.ErrorMessageHandler
import zz.PigeonApiCookieManager
import zz.CookieManagerProxyApi

class WebSettingsHandler(val target: Any?, val kind: Int) : g00.RxConsumer<Any?>, OnSuccessListener<Any?>, hu_2.a_2, dt.Continuation, tz.b_2.c_2<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> (target as LoginResponseHandler).invoke(t)
            2 -> (target as SplashDialogBinding).invoke(t)
            // Kind 3 casts t to Throwable, so any other value throws ClassCastException here.
            3 -> (target as ErrorMessageHandler).invoke(t as Throwable)
            5 -> (target as SplashDialogBinding).invoke(t)
            else -> (target as MultiCallback).invoke(t)
        }
    }

    override fun onSuccess(result: Any?) {
        (target as MultiCallback).invoke(result)
    }

    override fun a(task: nt.Task): Any {
        val request = target as rt.d_2
        val result = task.result
        wt.Validate.f(result, "HttpRequestProperties is null.")
        val httpProperty = result as HttpRequestProperties
        // The result pairs the task's properties with the b and a fields of the request held in
        // target.
        return st.e_2(httpProperty, request.b, request.a)
    }


    /**
     * The arguments arrive as a list in the order cookie manager, web view, accept flag. Because
     * these casts sit before the try, a bad list throws instead of sending a reply.
     */
    override fun b(o: Any?, reply: tz.Reply<Any?>) {
        val api = target as PigeonApiCookieManager
        val args = o as List<Any?>
        val cookieManager = args[0] as CookieManager
        val webView = args[1] as WebView
        val accept = args[2] as Boolean

        // The CookieManagerProxyApi cast and setAcceptThirdPartyCookies share one try. Success replies with a single
        // null, and any failure with three entries.
        val response: List<Any?> = try {
            api as CookieManagerProxyApi
            cookieManager.setAcceptThirdPartyCookies(webView, accept)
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
        m60_2.j(target as m60_2.g_2, certHold as g20_2.g_2)
    }
}
