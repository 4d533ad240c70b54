/*
 * Returning false tells Android the long press was not handled, so the event is left for any other
 * long-press handling.
 */
package app.ui.about

import android.view.View

/**
 * The about header icon's long press. The app sets no listener for the about screen, so the press
 * is not consumed.
 */
class IconLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = false
}
