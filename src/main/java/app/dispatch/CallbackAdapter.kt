/*
 * Wraps one target object and implements five callback interfaces. Each callback casts target to
 * the type it needs and forwards its argument there, so an instance only works through the
 * callback that matches its target's type. onMessage takes a channel message whose first list
 * element is an HTTP auth handler and cancels it. It replies with a wrapped null on success, or
 * with a three-element error list when that throws.
 */
package app.dispatch

import activityresult.ActivityResultListener
import android.net.Uri
import android.util.Log
import android.webkit.HttpAuthHandler
import app.compose.ResultConsumer
import callback.ResultCallback
import com.applovin.impl.StringConcatHelper
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import com.naver.gfpsdk.mediation.NdaNativeNormalAdapter
import com.tnkfactory.ad.basic.TnkAdMyMenu
import listutil.ListUtils2
import listutil.ResultWrapper
import messaging.ErrorReporter
import messaging.MessageChannel
import task.impl.DeferredTask
import tasks.OnCompleteListener2
import webview.DetailedException
import webview.HttpAuthHandlerApi
import webview.HttpAuthHandlerApiImpl

class CallbackAdapter(private val target: Any) : ActivityResultListener, OnCompleteListener2, hu_2.a_2, ResultCallback, MessageChannel.MessageHandler {
    override fun onComplete(p0: DeferredTask) {
        NdaNativeNormalAdapter.a(target as NdaNativeNormalAdapter, p0)
    }

    override fun accept(p0: Any?) {
        (target as ResultConsumer).invoke(p0)
    }

    override fun onMessage(message: Any?, reply: ErrorReporter) {
        var result: Any? = null
        val api = target as HttpAuthHandlerApi
        // These casts run before the try block. If the message is not a list with a handler at
        // index 0, the method throws and no reply is sent.
        val handler = (message as List<*>)[0] as HttpAuthHandler
        try {
            // This cast is inside the try, so a target that is not an HttpAuthHandlerApiImpl is
            // reported through the error reply instead of being thrown.
            api as HttpAuthHandlerApiImpl
            handler.cancel()
            result = ResultWrapper.wrap(null)
        } catch (t: Throwable) {
            // A DetailedException supplies its own code, message and details. Any other Throwable
            // is reported as its simple class name, its toString(), and one string that joins its
            // cause and stack trace.
            result = if (t is DetailedException) {
                ListUtils2.asList(
                    arrayOf<Any?>(
                        t.code,
                        t.errorMessage,
                        t.details
                    )
                )
            } else {
                ListUtils2.asList(
                    arrayOf(
                        t.javaClass.simpleName,
                        t.toString(),
                        StringConcatHelper.c(
                            "Cause: ",
                            t.cause,
                            ", Stacktrace: ",
                            Log.getStackTraceString(t)
                        )
                    )
                )
            }
        }
        // Every message that gets past the casts gets exactly one reply, whether it succeeds or
        // fails.
        reply.reply(result)
    }

    override fun invoke(p0: Any?) {
        m60_2.w(target as m60_2.g_2, p0 as g20_2.g_2)
    }

    public override fun onActivityResult(p0: Any?) {
        TnkAdMyMenu.a(target as TnkAdMyMenu, p0 as Uri?)
    }
}
