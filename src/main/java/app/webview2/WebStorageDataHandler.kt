/*
 * Adapter that forwards four callback interfaces to target, casting it per entry point. accept
 * routes o by kind: 3 goes to a ThrowableLogger, every other value to a ResponseHandler. onMessage
 * takes a WebStorage from the first message element, deletes all its data and replies with the
 * wrapped null or a three-part error list. invoke passes target's mediaMetadata to a listener.
 * onFailure logs an export failure and shows a long toast, using target as a Fragment.
 */
package app.webview2

import ad.mediation.AdInspectorFragment
import android.util.Log
import android.webkit.WebStorage
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.home.ThrowableLogger
import app.ui.callbacks2.ResponseHandler
import channel.BasicMessageChannel
import channel.ErrorReporter
import collections.ListUtils2
import collections.ResultWrapper
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.main.ActMain
import listeners.Dispatch
import rx.ResultCallback
import tasks.OnFailureListener2
import webviewapi.DetailedException
import webviewapi.WebStorageApi
import webviewapi.WebStorageApiImpl
import java.util.concurrent.atomic.AtomicInteger

class WebStorageDataHandler(@JvmField val target: Any, @JvmField val kind: Int) : Dispatch.Handler2,
    ResultCallback, OnFailureListener2, BasicMessageChannel.MessageHandler {

    override fun accept(o: Any?) {
        // Kinds 1 and 4 and any unlisted value, such as 2, all reach ResponseHandler.invoke with o
        // unchanged.
        when (kind) {
            1 -> {
                val handler = target as ResponseHandler
                val defaultValue = ActLogin.NO_SELECTION
                handler.invoke(o)
            }

            3 -> {
                val function = target as ThrowableLogger
                val defaultValue = ActMain.DEFAULT_INDEX
                function.invoke(o)
            }

            4 -> {
                (target as ResponseHandler).invoke(o)
            }

            else -> {
                (target as ResponseHandler).invoke(o)
            }
        }
    }

    override fun onMessage(o: Any?, reply: ErrorReporter) {
        val pigeonApi = target as WebStorageApi

        var wrapped: MutableList<Any?>
        val args = o as MutableList<Any?>
        var instanceArg: WebStorage? = null
        instanceArg = args[0] as WebStorage
        try {
            (pigeonApi as WebStorageApiImpl).javaClass
            // Any Throwable from deleteAllData or from the cast above is reported through the
            // error list rather than escaping.
            instanceArg!!.deleteAllData()
            wrapped = ResultWrapper.of(null)
        } catch (exception: Throwable) {
            if (exception is DetailedException) {
                wrapped = ListUtils2.listOf(
                    arrayOf<Any?>(
                        exception.code,
                        exception.errorMessage,
                        exception.details
                    )
                )

            } else {
                wrapped = ListUtils2.listOf(
                    arrayOf<Any?>(
                        exception.javaClass.simpleName,
                        exception.toString(),
                        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(
                            exception
                        )
                    )
                )
            }
        }
        reply.reply(wrapped)
    }

    override fun invoke(o: Any?) {
        val gdprHelper = target as AdEventHandler2
        o as PurposeChoiceDialog.Listener
        o.onMediaMetadataChanged(gdprHelper.mediaMetadata)
    }

    override fun onFailure(exception: Exception) {
        // requireContext throws IllegalStateException when the fragment has no context, so this
        // callback requires the fragment to still be attached.
        val fragment: Fragment = target as AdInspectorFragment
        val counter: AtomicInteger = com.naver.ads.NasLogger.a
        // The exception fills the %s placeholder in the log line, while the toast shows only its
        // message text.
        com.naver.ads.NasLogger.a_3.a("GfpAdInspectorMainFragment", "Export failed: %s", exception)
        Toast.makeText(fragment.requireContext(), "Export failed: " + exception.message, Toast.LENGTH_LONG).show()
    }
}
