/*
 * Reacts to background-state notifications by pausing or resuming the shared observer list, with
 * every check and change made under the list's lock.
 */
package app.cyvevik

import viewobserver.BackgroundObservers

internal class BackgroundChangeHandler(private val observerList: ObserverList) : BackgroundObservers.BackgroundStateListener {
    override fun onBackgroundStateChanged(inBackground: Boolean) {
        synchronized(observerList.lock) {
            // Repeated reports of an unchanged state are ignored.
            if (observerList.isInBackground != inBackground) {

                observerList.isInBackground = inBackground
                if (inBackground) {
                    observerList.pause(false)
                } else if (observerList.state == 2) {
                    observerList.resume(false)
                }
            }
        }
    }
}
