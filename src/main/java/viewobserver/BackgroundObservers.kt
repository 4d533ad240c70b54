/*
 * Removes listeners from BackgroundState and defines the listener interface told whether the state
 * is background.
 */
package viewobserver

import app.cyvevik.BackgroundState

object BackgroundObservers {
    fun unregister(callback: BackgroundStateListener) {
        BackgroundState.remove(callback)
    }

    interface BackgroundStateListener {
        fun onBackgroundStateChanged(inBackground: Boolean)
    }
}
