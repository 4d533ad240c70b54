/*
 * Adapter that implements several callback interfaces and forwards each one to target, cast to the
 * type that entry point expects. In accept, kind picks the target type. b handles a channel
 * message by destroying a WebView and replying with a list, holding a single null on success or
 * three error entries otherwise. invoke hands target's playback error to a listener. A call whose
 * cast does not match target's real type throws ClassCastException.
 */
package app.webview2

import android.util.Log
import android.view.Display
import android.webkit.WebView
import app.codeselect.ResultHandler
import app.home.ReloadResponseHandler
import app.ui.viewmodel.ThrowableLogHandler
import com.tellania.app.ui.main.ActMain
import com.naver.ads.internal.video.VideoFrameReleaseHelper
import io.reactivex.rxjava3.functions.Consumer

class DestroyWebViewHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Consumer<Any>, VideoFrameReleaseHelper.DisplayHelper.Listener, tz.b_2.c_2<Any?>, tk.ListenerSet.Event<Any?> {

    /**
     * target must be a VideoFrameReleaseHelper for this entry point.
     */
    override fun a(display: Display) {
        (target as VideoFrameReleaseHelper).a(display)
    }

    override fun accept(o: Any) {
        // Kinds 1 and 2 forward o unchanged, and every other value requires o to be a Throwable.
        when (kind) {
            1 -> {
                val handler = target as ReloadResponseHandler
                val defaultValue = ActMain.DEFAULT_INDEX
                handler.invoke(o)
            }

            2 -> {
                (target as ResultHandler).invoke(o)
            }

            else -> {
                (target as ThrowableLogHandler).invoke(o as Throwable)
            }
        }
    }

    override fun b(o: Any?, reply: tz.Reply<Any?>) {

        var wrapped: MutableList<Any?>
        val args = o as MutableList<Any?>
        var instanceArg: WebView? = null
        // These casts run before the try, so a missing or non-WebView first element throws out of
        // b rather than becoming an error reply.
        instanceArg = args[0] as WebView
        try {
            instanceArg!!.destroy()
            wrapped = mutableListOf(null)
        } catch (exception: Throwable) {
            // A FlutterError contributes its three fields as they are; any other Throwable is
            // described by class name, text, and cause with stack trace.
            if (exception is zz.FlutterError) {
                wrapped = mutableListOf(
                    exception.Z,
                    exception.a0,
                    exception.b0
                )

            } else {
                wrapped = mutableListOf(
                        exception.javaClass.simpleName,
                        exception.toString(),
                        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                            exception
                        )
                    )
            }
        }
        reply.c(wrapped)
    }

    override fun invoke(o: Any?) {
        val requestHelper = target as PlaybackStatus
        o as PurposeChoiceDialog.Listener
        o.onPlayerErrorChanged(requestHelper.playbackError)
    }
}
