/*
 * Turns vertical fling gestures into scroll-state signals on the given web view's
 * `scrollCallback`: 1 for an upward swipe, 0 for a downward swipe, nothing otherwise.
 */
package com.tellania.app.web

import android.view.GestureDetector
import android.view.MotionEvent

class SwipeGestureListener(@JvmField val webView: ABWebView) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 != null) {
            // Both distance (over 100) and vertical speed (over 150) are needed; e.g. start y 500,
            // end y 350 gives 150, so a fast enough fling counts as up.
            if (e1.y - e2.y > 100f && Math.abs(velocityY) > 150f) {
                // swiped up
                try {
                    webView.scrollCallback?.onScrollStateChanged(1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (e2.y - e1.y > 100f && Math.abs(velocityY) > 150f) {
                // swiped down
                try {
                    webView.scrollCallback?.onScrollStateChanged(0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Returning false leaves the fling unconsumed, so other handling of the gesture still
        // runs.
        return false
    }

}
