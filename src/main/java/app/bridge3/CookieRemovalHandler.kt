/*
 * Forwards calls on one untyped target: accept passes a value to a SplashResponseHandler, invoke
 * calls m60_2.i, and b clears every cookie of a CookieManager taken from the message.
 */
package app.bridge3

import android.webkit.CookieManager
import app.auth.callback.SplashResponseHandler
import callback.ReplyCallback
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import tz.b_2
import zz.PigeonApiCookieManager
import zz.l_2

class CookieRemovalHandler(@JvmField val target: Any?) :
    b_2.c_2, g00.RxConsumer, hu_2.a_2 {
    override fun accept(p1: Any?) {
        (target as SplashResponseHandler).invoke(p1)
    }

    override fun b(p1: Any?, p2: tz.Reply) {
        (target as PigeonApiCookieManager).run {
            val args = p1 as List<Any?>
            val cookieManager = args[0] as CookieManager
            val addBack = ReplyCallback(p2, 2)
            // No reply is sent inside b itself; the callback built around p2 is handed to
            // removeAllCookies, which calls it once removal finishes.
            cookieManager.removeAllCookies(
                l_2(addBack)
            )
        }
    }

    override fun invoke(p1: Any?) {
        m60_2.i(target as m60_2.g_2, (p1 as g20_2.g_2))
    }
}
