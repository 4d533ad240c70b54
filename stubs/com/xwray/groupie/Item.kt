// Stand-in for Groupie's list item (com.github.lisawray.groupie, not served by the registry here):
// an item names its layout, binds its holder, hears when its view is attached and takes the whole
// row by default.
package com.xwray.groupie

import androidx.annotation.LayoutRes

abstract class Item<VH : GroupieViewHolder> {
    @LayoutRes
    abstract fun getLayout(): Int

    abstract fun bind(viewHolder: VH, position: Int)

    open fun getSpanSize(spanCount: Int, position: Int): Int = spanCount

    open fun onViewAttachedToWindow(viewHolder: VH) {}

    open fun onViewDetachedFromWindow(viewHolder: VH) {}
}
