/*
 * Runs one of three actions chosen by kind. Kind 0 passes an AdListVo to CpsDetailWebDialog.a, and
 * kind 1 calls runPending on a WebViewBridge. Every other kind reads the flags and fields of
 * e0_2's g0, then either logs and stops, hands h0 to d0.o, or posts a t_2 built from the root view
 * and its window to b0.a. The checks happen on the calling thread; the t_2 runs later.
 */
package app.dispatch

import android.view.View
import app.webview2.WebViewBridge
import com.tnkfactory.ad.basic.CpsDetailWebDialog
import com.tnkfactory.ad.off.data.AdListVo
import io.sentry.n4_2
import io.sentry.android.replay.e0_2
import io.sentry.android.replay.h0_2
import io.sentry.android.replay.t_2

class DispatchRunnable2(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> CpsDetailWebDialog.a(target as AdListVo)
            1 -> (target as WebViewBridge).runPending()
            else -> {
                // Captures a screenshot of the current root view unless recording is paused or nothing changed.
                val integration = target as e0_2
                // When g0 is null the runnable does nothing and logs nothing.
                integration.g0?.also { recorder ->
                    recorder.a0.let { options ->
                        if (!recorder.l0.get()) {
                            options.logger.c(
                                n4_2.DEBUG,
                                "ScreenshotRecorder is paused, not capturing screenshot",
                            )
                        } else if (!recorder.k0.get() && recorder.m0.get()) {
                            options.logger.c(
                                n4_2.DEBUG,
                                "Content hasn't changed, repeating last known frame",
                            )
                            // No new capture is made on this path; h0 is handed to d0.o as it
                            // stands.
                            recorder.d0.o(recorder.h0)
                        } else {
                            (recorder.e0?.get() as View?)?.takeIf {
                                it.width > 0 && it.height > 0
                            }?.takeIf {
                                it.isShown
                            }?.also { rootView ->
                                h0_2.a(rootView)?.also { window ->
                                    recorder.b0.a.post(
                                        t_2(recorder, window, rootView),
                                    )
                                } ?: run {
                                    options.logger.c(
                                        n4_2.DEBUG,
                                        "Window is invalid, not capturing screenshot",
                                    )
                                }
                            } ?: run {
                                options.logger.c(
                                    n4_2.DEBUG,
                                    "Root view is invalid, not capturing screenshot",
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
