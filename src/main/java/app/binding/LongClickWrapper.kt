/*
 * The handler runs on every long click, and its result is compared with true, so a handler
 * returning Unit gives false.
 */
package app.binding

import android.view.View

/**
 * A binding's long-click listener over its handler function, which answers whether the long click
 * was consumed (a Boolean; anything else counts as not consumed).
 */
class LongClickWrapper(private val handler: () -> Any) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = handler() == true
}
