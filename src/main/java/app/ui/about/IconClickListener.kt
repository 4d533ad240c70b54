/*
 * The click callback has an empty body, so attaching this listener makes a tap have no effect.
 */
package app.ui.about

import android.view.View

/**
 * The about header icon's tap. The app sets no listener for the about screen, so a tap does
 * nothing.
 */
class IconClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
