/*
 * Maps a view to an iterator over its direct children, or null when it is not a ViewGroup.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

class ChildrenMapper : Function1<View, Iterator<View>?> {
    override fun invoke(child: View) = (child as? ViewGroup)?.let { ChildViewIterator(it) }

    companion object {
        @JvmStatic
        val childrenMapper = ChildrenMapper()
    }
}
