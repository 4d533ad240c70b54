/*
 * Adapts one state object to six callback interfaces. Each method casts state to the type it needs
 * and forwards to it, so only a method that matches state's real type can succeed.
 */
package io.sentry

import callback.ResultCallback
import codec.CodecInfo
import codec.CodecUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.naver.ads.internal.video.g20_2
import com.naver.ads.internal.video.hu_2
import com.naver.ads.internal.video.m60_2
import com.naver.maps.map.overlay.Overlay
import app.fenvovo.bridge.DispatchAdapter
import mapcontrol.MapController
import mapcontrol.MapHost
import mapinfo.NOverlayInfo
import media.TrackFormat

class s4_2(
    val state: Any,
) : io.sentry.util.f_2.a_2<Any?>,
    hu_2.a_2,
    Overlay.c_2,
    Continuation<Any?, Any?>,
    CodecUtil.ScoreProvider<CodecInfo>,
    ResultCallback {

    override fun score(info: CodecInfo): Int {
        val value = state as TrackFormat
        // Codec support scores 1 or 0, and -1 when the query throws QueryException, so a failed
        // query scores lower than an unsupported codec.
        return try {
            if (info.isSupported(value)) 1 else 0
        } catch (error: CodecUtil.QueryException) {
            -1
        }
    }

    override fun accept(result: Any?) {
        (state as DispatchAdapter).invoke(result)
    }

    override fun c(overlay: Overlay): Boolean {
        @Suppress("UNCHECKED_CAST")
        (state as MapController<MapHost>).handleOverlayTap(overlay.getTag() as NOverlayInfo)
        // Always returns true once handleOverlayTap returns.
        return true
    }

    override fun d(): Any? = t4_2.d(state as t4_2)

    override fun invoke(p0: Any?) {
        m60_2.s(state as m60_2.g_2, p0 as g20_2.g_2)
    }

    override fun then(task: Task<Any?>): Any? {
        (state as Runnable).run()
        // The Runnable runs before a completed Task holding null is returned.
        return Tasks.forResult(null as Void?)
    }
}
