/*
 * Taps are told apart from long presses by timing.
 */
package app.interest

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Touch listener of the map header's condition bar. A touch that lifts within the tap timeout of
 * its press counts as a tap and goes to the fragment's onBindView; the press time is kept in
 * MapFragment.lastTouchTime.
 */
class HeaderTouchListener(val fragment: MapFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> fragment.lastTouchTime = System.currentTimeMillis()
            MotionEvent.ACTION_UP ->
                if (System.currentTimeMillis() - fragment.lastTouchTime <= ViewConfiguration.getLongPressTimeout()) {
                    fragment.onBindView(v)
                }
        }
        // Every event is consumed, so the view gets no other touch handling.
        return true
    }
}
