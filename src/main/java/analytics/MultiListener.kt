/*
 * One class implements several callback interfaces and casts the constructor's target to whatever
 * type each callback needs. A given target therefore works only with the callbacks whose casts it
 * satisfies, and any other callback throws ClassCastException. The kind value steers only b;
 * invoke, d and onDeepLinking ignore it, and accept does the same thing whatever its value.
 */
package analytics

import android.util.Log
import android.webkit.WebSettings

import app.di.ToHexDigit as AppLambdaFunctions
import app.ui.callbacks2.CallbackDispatcher
import app.dispatch.ListenerAction
import app.util.Logger2
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.braze.support.StringUtils
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hj_2
import com.naver.ads.internal.video.hu_2
import io.sentry.android.core.q0_2
import io.sentry.p0_2
import io.sentry.r2_2

// Shared listener whose behaviour is chosen by kind
class MultiListener(private val target: Any, private val kind: Int) : hu_2.a_2, r2_2, DeepLinkListener, g00.RxConsumer<Any?>, tz.b_2.c_2<Any?> {
    /**
     * Both casts are unchecked at construction. A target that is not hj_2.d_2, or a param that is
     * not g20_2.g_2, fails here.
     */
    override fun invoke(params: Any?) {
        (target as hj_2.d_2).a(params as g20_2.g_2)
    }

    override fun d(event: p0_2) {
        val ts = (target as q0_2).Z
        // The value is written only while it still holds 0L. After the first event with a non-null
        // p() and Z sets it, later events leave it unchanged.
        if (ts.get() == 0L) {
            val firstFrame = event.p()
            if (firstFrame != null) {
                firstFrame.Z?.clone()?.let {
                    // Stores the Date's epoch time in milliseconds into the shared holder read
                    // from the target.
                    ts.set((it as java.util.Date).time)
                }
            }
        }
    }

    override fun b(message: Any?, reply: tz.Reply<Any?>) {
        when(kind) {
            // For kind 5, the reply is a one-element list that wraps the absolute paths of the
            // external cache dirs, with null entries dropped. For example, with one real dir and
            // one null dir, the reply is listOf(listOf(path)). Any throwable is replaced by the
            // result of xz.a_2.a(exception).
            5 -> {
                var returnValue: Any
                val callback = target as xz.a_2.b_2
                try {
                    // The target must be both xz.a_2.b_2 and xz.c_2. If it is not, the cast throws
                    // inside the try and the error is sent as the reply.
                    val context = (callback as xz.c_2).Z
                    val channel = context.externalCacheDirs.filterNotNull().map { it.absolutePath }
                    returnValue = listOf(channel)
                } catch (exception: Throwable) {
                    returnValue = xz.a_2.a(exception)
                }
                reply.c(returnValue)
            }
            else -> {
                // Success replies listOf(null). A failure replies a three-element list: either the
                // zz.FlutterError fields, or the class name, message and cause with stack trace.
                val args = message as List<*>
                val settings = args[0] as WebSettings
                val enabled = args[1] as Boolean
                val wrapped: Result<Unit> = runCatching {
                    // message must be a list holding WebSettings at index 0 and a Boolean at index
                    // 1. A wrong shape throws before runCatching, so no reply is sent.
                    settings.domStorageEnabled = enabled
                }
                val error = wrapped.exceptionOrNull()
                val returnValue = when {
                    error == null -> listOf(null)
                    error is zz.FlutterError -> listOf(error.Z, error.a0, error.b0)
                    else -> listOf(error::class.java.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}")
                }
                reply.c(returnValue)
            }
        }
    }

    override fun onDeepLinking(result : DeepLinkResult){
        val callback = target as AppLambdaFunctions
        // Only deferred deep links go on to the callback. A null deepLink, or one that is not
        // deferred, is ignored.
        if ((result.deepLink?.isDeferred) == true) {
            Logger2.printDebug("subscribeForDeepLink deepLinkValue :: " + result.deepLink.deepLinkValue)
            Logger2.printDebug("subscribeForDeepLink status :: " + result.status)
            Logger2.printDebug("subscribeForDeepLink deepLink :: " + result.deepLink)
            Logger2.printDebug("subscribeForDeepLink data.deepLink.isDeferred :: " + result.deepLink.isDeferred)
            // The deep link value is handed to StringUtils.ifNonEmpty along with a ListenerAction
            // that wraps the target as action 1.
            StringUtils.ifNonEmpty(result.deepLink.deepLinkValue, ListenerAction(callback, 1))
        }
    }

    override fun accept(t: Any?) {
        // The two branches are identical, so kind has no effect here. The target must always be a
        // CallbackDispatcher.
        when(kind) {
            1 -> {
                val callback = target as CallbackDispatcher
                callback.invoke(t)
            }
            else -> {
                val callback = target as CallbackDispatcher
                callback.invoke(t)
            }
        }
    }
}
