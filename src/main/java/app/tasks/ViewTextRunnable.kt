/*
 * Sets the given text on the view when run; the view must be a TextView, else run throws
 * ClassCastException.
 */
package app.tasks

import android.view.View
import android.widget.TextView

/**
 * Posted on a view's thread to show a text's translation in it (kind 1: a TextView's text).
 */
class ViewTextRunnable(
    private val originalText: String,
    private val kind: Int,
    private val text: String,
    private val view: View
) : Runnable {
    override fun run() {
        (view as TextView).text = text
    }
}
