/*
 * Wraps full-screen ad content in a FrameLayout that feeds every touch to an
 * InspectorTouchDetector. It exposes the ad's inspector event id through the InspectorEventSource
 * interface. The ad is held only weakly, so the layer does not keep it alive, and once the ad is
 * collected inspectorEventId reads null.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import ad.AdCallEventLog
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import ad.mediation.InspectorEventSource
import ad.mediation.InspectorTouchDetector

internal class FullScreenAdInspectorOpenActionDetectLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), InspectorEventSource {

    var inspectorEventSource: FullScreenAd?
        get() = inspectorEventSourceRef?.get()
        set(value) {
            // Assigning null clears the reference.
            inspectorEventSourceRef = value?.let { WeakReference(it) }
        }
    override val inspectorEventId: String?
        get() = inspectorEventSource?.inspectorEventId

    private val openActionDetector = InspectorTouchDetector(this)
    private var inspectorEventSourceRef: WeakReference<FullScreenAd>? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The detector sees each event before it is dispatched to children, including events a
        // child consumes.
        openActionDetector.onTouch(this, event)
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While the flag reads true, touches reaching this layer are consumed here instead of
        // going to the default handling.
        return if (AdCallEventLog.isFlushScheduled.get()) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
