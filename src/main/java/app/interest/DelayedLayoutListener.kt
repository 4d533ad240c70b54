/*
 * On every global layout pass, posts a FlexboxLayoutTask carrying this listener to the main thread
 * after 200 ms.
 */
package app.interest

import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import app.bridge3.FlexboxLayoutTask

class DelayedLayoutListener(private val owner: QuareMexFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        Handler(Looper.getMainLooper()).postDelayed(FlexboxLayoutTask(1, owner, this), 200)
    }
}
