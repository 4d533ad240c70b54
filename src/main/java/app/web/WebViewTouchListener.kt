/*
 * Forwards each touch to the web view's gesture detector, which must be set before any touch
 * arrives.
 */
package app.web

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.tellania.app.web.ABWebView

class WebViewTouchListener(val webView: ABWebView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return webView.gestureDetector!!.onTouchEvent(event)
    }
}
