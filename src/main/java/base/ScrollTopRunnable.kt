/*
 * Posted as a Runnable; x is always reset to 0, and a null web view makes run do nothing.
 */
package base

import app.ui.base.BaseWebActivity

/**
 * Scrolls the screen's web view back to the given vertical position (0 is the top).
 */
class ScrollTopRunnable(private val activity: BaseWebActivity, private val y: Int) : Runnable {
    override fun run() {
        activity.getWebView()?.scrollTo(0, y)
    }
}
