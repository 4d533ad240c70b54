/*
 * Sequence of a ViewGroup's direct children; each iterator() call starts again at index 0.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

class ViewGroupSequence(private val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator() = ChildViewIterator(viewGroup)
}
