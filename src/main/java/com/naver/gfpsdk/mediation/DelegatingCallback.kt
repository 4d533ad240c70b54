/*
 * Adapts one delegate object to several callback interfaces: each override casts `delegate` to the
 * type that callback needs and forwards the call, so only the overrides matching the delegate's
 * real type can run without a ClassCastException. `kind` matters only in `onFulfilled`, where it
 * picks between two handlers. `onMessage` is the one override with logic of its own: it unpacks a
 * two-element message, runs the lookup and always replies with a list, whether it succeeds or
 * fails.
 */
package com.naver.gfpsdk.mediation

import android.util.Log
import app.callback.MultiCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import com.naver.maps.map.overlay.Overlay
import filter.FilterRegionSection
import io.sentry.t4_2
import io.sentry.util.f_2
import mapoverlay.TypeHolder
import mapview.MediaExtensionRenderer
import messaging.ErrorReporter
import messaging.MessageChannel
import result.ResultCallback
import tasks.LogTag
import viewobserver.Fulfillable
import viewobserver.ObserverContextCallback
import viewobserver.ViewObserverEntry
import webview.AdEventHandler2
import webview.BaseFragment2
import webview.DetailedException
import webview.ModelLoadException

class DelegatingCallback(val delegate: Any?, val kind: Int) :
    ObserverContextCallback, f_2.a_2, ResultCallback,
    hu_2.a_2, Overlay.c_2, Continuation<Any?, Task<Any?>>, MessageChannel.MessageHandler<Any?> {
    override fun d(): Any? = t4_2.b(delegate as t4_2)

    override fun accept(t: Any?) {
        (delegate as MultiCallback).invoke(t)
    }

    override fun onMessage(
        message: Any?,
        reply: ErrorReporter<Any>
    ) {
        val handler = delegate as AdEventHandler2
        // The message must be a list holding the watch at index 0 and the key string at index 1; a
        // bad cast or a shorter list throws here, before the try, so no reply is sent.
        val args = message as List<Any?>
        val watch = args[0] as ModelLoadException
        val watchKey = args[1] as String
        // failures are replied as a [code, message, details] list
        val wrapped: List<Any?> = try {
            handler as BaseFragment2<*, *, *>
            // A success is wrapped in a one-element list, so the caller can tell it from the
            // three-element failure list.
            listOf(watch.list(watchKey))
        } catch (exception: Throwable) {
            if (exception is DetailedException) {
                listOf(exception.code, exception.errorMessage, exception.details)
            } else {
                listOf(
                    exception.javaClass.simpleName,
                    exception.toString(),
                    "Cause: ${exception.cause}, Stacktrace: ${Log.getStackTraceString(exception)}"
                )
            }
        }
        reply.reply(wrapped)
    }

    override fun onFulfilled(self: Fulfillable?, transition: Fulfillable?) {
        // Only 0 routes to the adapter; every other value goes to FilterRegionSection.
        when (kind) {
            0 -> (delegate as GfpAdAdapter).checkBounce(
                self as ViewObserverEntry,
                transition as ViewObserverEntry
            )

            else -> FilterRegionSection.onEntriesFulfilled(
                delegate as FilterRegionSection,
                self as ViewObserverEntry,
                transition as ViewObserverEntry
            )
        }
    }

    override fun invoke(listener: Any?) {
        m60_2.r(delegate as m60_2.g_2, listener as g20_2.g_2)
    }

    override fun c(overlay: Overlay): Boolean {
        (delegate as MediaExtensionRenderer).onOverlayClick(overlay.tag as TypeHolder)
        // Returns true for every overlay, whatever its tag holds.
        return true
    }

    override fun then(task: Task<Any?>): Task<Any?> {
        // The incoming task and its result are ignored; the returned task comes entirely from the
        // delegate's call().
        return (delegate as LogTag).call() as Task<Any?>
    }
}
