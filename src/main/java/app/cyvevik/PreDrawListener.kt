/*
 * Before each draw, pauses the observer list when its state is 3; returning true lets the draw
 * proceed.
 */
package app.cyvevik

import android.view.ViewTreeObserver

internal class PreDrawListener(private val observerList: ObserverList) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        synchronized(observerList.lock) {
            if (observerList.state == 3) {
                observerList.pause(true)
            }
        }
        return true
    }
}
