// Stand-in for Groupie's adapter (com.github.lisawray.groupie, not served by the registry here): a
// RecyclerView adapter over a list of items; each item's layout is its view type, and in a grid an
// item takes getSpanSize of the adapter's span count.
package com.xwray.groupie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class GroupAdapter<VH : GroupieViewHolder> : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<Item<out VH>>()
    private var spanCount = 1

    fun setSpanCount(count: Int) {
        spanCount = count
    }

    fun getSpanSizeLookup(): GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = items[position].getSpanSize(spanCount, position)
    }

    fun add(item: Item<out VH>) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun addAll(newItems: Collection<Item<out VH>>) {
        val start = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(start, newItems.size)
    }

    /** Replaces the items with newItems. */
    fun update(newItems: Collection<Item<out VH>>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getLayout()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        GroupieViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) as VH

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        (items[position] as Item<VH>).bind(holder, position)
    }

    /**
     * Detach is not passed on here, unlike Groupie, which also calls the item's
     * onViewDetachedFromWindow.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: VH) {
        val position = holder.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) (items[position] as Item<VH>).onViewAttachedToWindow(holder)
    }
}
