/*
 * Lazily yields the view itself, then, for a ViewGroup, every descendant in depth-first pre-order.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

val View.allViews: Sequence<View>
    get() = sequence {
        yield(this@allViews)
        (this@allViews as? ViewGroup)?.also {
            yieldAll(RecursiveViewIterator(ChildViewIterator(it), ChildrenMapper.childrenMapper))
        }
    }
