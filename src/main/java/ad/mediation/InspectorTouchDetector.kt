/*
 * A touch listener on an ad view that opens the ad inspector screen when three or more fingers
 * stay down through move events for more than two seconds, but only while
 * AdCallEventLog.flushScheduled is set. onTouch sends move events to checkThreeFingerHold, which
 * records the start of the hold in touchStartTime, launches the inspector through detectAndHandle
 * once the time passes, and then resets.
 */
package ad.mediation

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.naver.gfpsdk.internal.inspector.ui.main.GfpAdInspectorMainActivity
import ad.AdCallEventLog

class InspectorTouchDetector(val adView: ViewGroup) : View.OnTouchListener {

    /**
     * The event time at which the current three-finger hold began, or -1 while no hold is being
     * tracked.
     */
    var touchStartTime: Long = -1

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Any throwable is logged and swallowed, so a failure here never breaks the host view's
        // touch handling.
        try {
            if (AdCallEventLog.flushScheduled.get() && event.actionMasked == MotionEvent.ACTION_MOVE) {
                checkThreeFingerHold(event)
            }
        } catch (t: Throwable) {
            com.naver.ads.NasLogger.a_3.a("GfpAdInspectorOpenActionDetector", "exception in onTouch: %s", t)
        }
        // Returning false leaves every touch unconsumed, so the ad view keeps handling gestures
        // normally.
        return false
    }

    fun checkThreeFingerHold(event: MotionEvent) {
        if (event.pointerCount >= 3) {
            if (touchStartTime < 0) {
                touchStartTime = event.eventTime
            }

            // Example: a hold that starts at eventTime 10000 fires on the first move after 12000,
            // because the difference must exceed 2000 ms.
            if (event.eventTime - touchStartTime > 2000) {
                detectAndHandle(adView)

                // Send dummy ACTION_CANCEL to reset touch state
                val cancelEvent = MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    0f, 0f,
                    0
                )
                adView.dispatchTouchEvent(cancelEvent)
                // MotionEvent.obtain takes the event from a shared pool, so it is recycled as soon
                // as it has been dispatched.
                cancelEvent.recycle()

                // Resetting means a continued hold needs another full two seconds before the
                // inspector opens again.
                touchStartTime = -1
            }
        } else {
            // Once fewer than three pointers remain, the hold is abandoned, and the timer starts
            // over on the next three-finger move.
            touchStartTime = -1
        }
    }

    companion object {
        private fun detectAndHandle(adView: ViewGroup) {
            try {
                // The cast needs adView to implement InspectorEventSource; if it does not, the
                // ClassCastException is caught and logged below.
                val adUnitId = (adView as InspectorEventSource).inspectorEventId
                val context = adView.getContext()
                GfpAdInspectorMainActivity.a_2.a(context, adUnitId)
            } catch (tr: Throwable) {
                com.naver.ads.NasLogger.a_3.a("GfpAdInspectorMainActivity", "failed to open Ad Inspector: %s", tr)
            }
        }
    }
}
