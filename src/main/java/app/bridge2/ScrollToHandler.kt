/*
 * Adapter whose behaviour comes from the target it is built with, cast again on each call. As a
 * Consumer it passes the item to a one-argument function, and the caller value makes no
 * difference. The message path expects a list holding a view and two Long coordinates. It scrolls
 * that view and replies with either a one-element null list or a three-element error list.
 */
package app.bridge2

import android.util.Log
import android.view.View
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hj_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.rw_2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shared callback: wraps a function as a [Consumer], forwards a video event, and handles the scrollTo message for a [View].
 */
class ScrollToHandler(val target: Any, val caller: Int) : Consumer<Any>, hu_2.a_2, tz.b_2.c_2<Any?> {

    override fun accept(p: Any) {
        when (caller) {
            0 -> (target as (Any?) -> Unit).invoke(p)
            else -> (target as (Any?) -> Unit).invoke(p)
        }
    }

    override fun invoke(arg: Any?) {
        hj_2.a(target as rw_2, arg as g20_2.g_2)
    }

    override fun b(message: Any?, reply: tz.Reply<Any?>) {
        val api = target as zz.PigeonApiView
        val mesageList = message as List<Any?>
        val pigeon_instanceArg = mesageList[0] as View
        // Coordinates arrive as Long and are narrowed with toInt, so values outside the Int range
        // wrap around.
        val xArgArg = mesageList[1] as Long
        val yArgArg = mesageList[2] as Long
        val wrapped: List<Any?> =
            try {
                api as zz.ViewProxyApi
                pigeon_instanceArg.scrollTo(xArgArg.toInt(), yArgArg.toInt())
                listOf(null)
            } catch (exception: Throwable) {
                if (exception is zz.FlutterError) {
                    listOf(exception.Z, exception.a0, exception.b0)
                } else {
                    listOf(
                        exception.javaClass.simpleName,
                        exception.toString(),
                        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                    )
                }
            }
        reply.c(wrapped)
    }

}
