/*
 * Wraps one target object for several callback roles. run connects a FrameWriter, accept forwards
 * to ReloadErrorHandler, and invoke passes the target and response to de_2.c. onMessage loads
 * inline data into a WebView and replies with a result list.
 */
package bridge

import android.util.Log
import android.webkit.WebView

import com.naver.ads.internal.video.de_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.l4_2

import app.home.ReloadErrorHandler

import io.flutter.plugin.common.BasicMessageChannel

class DataLoadHandler(
    @JvmField val target: Any,
) : Runnable, g00.RxConsumer<Any?>, hu_2.a_2, BasicMessageChannel.MessageHandler<Any?> {
    override fun run() { (target as FrameWriter).connect() }

    override fun accept(t: Any?) {
        (target as ReloadErrorHandler).invoke(t)
    }

    override fun invoke(response: Any?) {
        de_2.c(target as l4_2.b_2, response as l4_2)
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Expects six items: view, base URL, data, MIME type, encoding and history URL. Only the
        // view and data are cast as non-null.
        val args = message as List<Any?>
        val view = args[0] as WebView
        val baseUrl = args[1] as String?
        val data = args[2] as String
        val mimeType = args[3] as String?
        val encoding = args[4] as String?
        val historyUrl = args[5] as String?
        val result: List<Any?> = try {
            view.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
            listOf(null)
        } catch (e: Throwable) {
            if (e is zz.FlutterError) {
                listOf(e.Z, e.a0, e.b0)
            } else {
                listOf(e.javaClass.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${Log.getStackTraceString(e)}")
            }
        }
        reply.reply(result)
    }
}
