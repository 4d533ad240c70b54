/*
 * Walks a ViewGroup's direct children by index; remove() deletes the last returned child and steps
 * back so none is skipped.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

class ChildViewIterator(private val parent: ViewGroup) : MutableIterator<View> {

    private var index = 0

    override fun hasNext(): Boolean = index < parent.childCount

    override fun next(): View = parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() = parent.removeViewAt(--index)

}
