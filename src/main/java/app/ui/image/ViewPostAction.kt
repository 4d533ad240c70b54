/*
 * Setting isSelected is what starts a TextView's marquee, which also needs marquee ellipsizing on
 * the view.
 */
package app.ui.image

import android.widget.TextView

/**
 * Posted after a title text is set (kind 0): selects the view so that a single-line title that
 * does not fit scrolls.
 */
class ViewPostAction(private val view: TextView, private val kind: Int) : Runnable {
    override fun run() {
        view.isSelected = true
    }
}
