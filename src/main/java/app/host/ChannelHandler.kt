/*
 * Routes one stored target through several callback roles: view matching, transfer-function
 * evaluation, a consumer, two single-value callbacks and a Flutter message handler. Nothing is
 * checked at construction, so using a role whose target has the wrong type throws
 * ClassCastException at call time. kind is read only by accept.
 */
package app.host

import android.util.Log
import android.view.View
import android.webkit.WebSettings
import colorspace.TransferFunction
import colorspace.TransferMath
import androidx.compose.ui.graphics.colorspace.TransferParameters
import com.naver.ads.internal.video.fc_2
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hj_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.pe_2
import com.naver.ads.internal.video.ug_2
import com.naver.ads.internal.video.zc_2
import io.flutter.plugin.common.BasicMessageChannel
import webviewapi.AdMediator
import webviewapi.SettingsApi

// Each callback role casts the shared target to the type it expects.
class ChannelHandler(
    val target: Any, val kind: Int
) : ViewMatcher, TransferFunction, g00.RxConsumer<Any?>, hu_2.a_2, fc_2<Any?>, BasicMessageChannel.MessageHandler<Any?> {

    override fun matches(view: View): Boolean {
        // A view matches if it is an instance of any listed class, so an empty array never
        // matches.
        val classes = target as Array<Class<*>>
        for (clazz in classes) {
            if (clazz.isInstance(view)) {
                return true
            }
        }
        return false
    }

    override fun transfer(x: Double): Double {
        val parameters = target as TransferParameters
        return TransferMath.evaluate(parameters, x)
    }

    override fun accept(t: Any?) {
        // Kind picks the caller (2 login, 3 search, any other a value callback); each target is a
        // one-argument function.
        when (kind) {
            // Every branch invokes target with t and discards its result.
            2 -> {
                (target as (Any?) -> Any?).invoke(t)
            }
            3 -> {
                (target as (Any?) -> Any?).invoke(t)
            }
            else -> {
                (target as (Any?) -> Any?).invoke(t)
            }
        }
    }

    override fun a(value: Any?) {
        pe_2.a(target as Exception, value as ug_2.a_2)
    }

    override fun onMessage(call: Any?, result: BasicMessageChannel.Reply<Any?>) {
        val api = target as SettingsApi
        val args = call as List<Any?>
        // The message is a list holding the WebSettings at index 0 and the wide-viewport flag at
        // index 1; these casts sit outside the try, so a malformed message throws instead of
        // getting a reply.
        val settings = args[0] as WebSettings
        val data = args[1] as Boolean
        var res: List<Any?>
        try {
            // If target is not an AdMediator, this cast throws inside the try and is sent back as
            // an error reply.
            api as AdMediator
            settings.useWideViewPort = data
            res = listOf(null)
        } catch (throwable: Throwable) {
            // Error replies hold three items: the FlutterError's own three fields, or else the
            // simple class name, toString() and cause with stack trace.
            res = if (throwable is zz.FlutterError) {
                listOf(
                    throwable.Z,
                    throwable.a0,
                    throwable.b0
                )
            } else {
                listOf(
                    throwable.javaClass.getSimpleName(),
                    throwable.toString(),
                    "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(
                        throwable
                    )
                )
            }
        }
        result.reply(res)
    }

    override fun invoke(value: Any?) {
        hj_2.d_2.a(target as zc_2, value as g20_2.g_2)
    }
}
