/*
 * Answers a channel message by setting the boolean f of the WebChromeClientImpl at index 0 to the
 * value at index 1. invoke forwards a g20_2.g_2 to hj_2.i together with target.
 */
package app.bridge3

import android.util.Log
import com.naver.ads.internal.video.b20_2
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hj_2
import com.naver.ads.internal.video.hu_2
import tz.b_2
import zz.WebChromeClientProxyApi
import zz.u0_2

class WebChromeClientHandler(@JvmField val target: Any?) :
    b_2.c_2, hu_2.a_2 {
    override fun b(p1: Any?, p2: tz.Reply) {
        (target as u0_2).run {
            val args = p1 as List<Any?>
            val webChromeClient = args[0] as WebChromeClientProxyApi.WebChromeClientImpl
            // A missing or non-Boolean second argument throws here, outside the try, instead of
            // producing an error reply.
            val value = args[1] as Boolean
            val pigeonResult = try {
                webChromeClient
                    .f =
                    value
                // Even with no return value, success replies with a one-element list holding null,
                // unlike the three-element error list below.
                listOf<Any?>(null)
            } catch (e: Throwable) {
                if (e is zz.FlutterError) {
                    listOf(e.Z, e.a0, e.b0)
                } else {
                    listOf(
                        e.javaClass.simpleName,
                        e.toString(),
                        "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)
                    )
                }
            }
            p2.c(pigeonResult)
        }
    }

    override fun invoke(p1: Any?) {

        hj_2.i(target as b20_2, (p1 as g20_2.g_2))
    }
}
