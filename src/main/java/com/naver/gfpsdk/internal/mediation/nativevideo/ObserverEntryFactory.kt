/*
 * Builds visibility observers for RecyclerView and GridLayout containers. Each observe method
 * pairs the container with the matching current-entry function in an ObserverList and adds the
 * given impression observer. The entry functions report which items currently show pixels:
 * RecyclerView items are keyed by adapter position, and GridLayout items by child index.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.view.View
import android.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import app.viewtree.ViewGroupSequence
import app.cyvevik.ObserverList
import viewobserver.ViewObserver

internal object ObserverEntryFactory {

    fun observeRecyclerView(recyclerView: RecyclerView, context: ImpressionObserver): ViewObserver {
        return ObserverList(
            recyclerView,
            this::currentRecyclerViewObserverEntry,
        ).also { it.addObserver(context) }
    }

    fun currentRecyclerViewObserverEntry(
        targetView: View,
        ignoreBackgroundState: Boolean,
    ): ViewGroupObserverEntry {
        // A view of the wrong type or a RecyclerView without a layout manager yields an empty
        // entry instead of failing.
        val recyclerView = targetView as? RecyclerView ?: return ViewGroupObserverEntry(emptyList())
        val layoutManager = recyclerView.layoutManager ?: return ViewGroupObserverEntry(emptyList())
        // Children are keyed by adapter position, not child index, so the ids match the data set;
        // a later child reporting the same position replaces the earlier one.
        val childViews = LinkedHashMap<Int, View>()
        for (i in 0 until layoutManager.itemCount) {
            layoutManager.getChildAt(i)?.let { itemView ->
                val position = layoutManager.getPosition(itemView)
                childViews[position] = itemView
            }
        }

        // Items without intersecting pixels are dropped, so the result lists only items that are
        // at least partly on screen.
        return childViews.mapNotNull { (position, view) ->
            with(ViewObserver.createEntry(view, ignoreBackgroundState)) {
                if (hasIntersectingPixels()) {
                    ViewObserverEntryWithId(position, this)
                } else {
                    null
                }
            }
        }.let { entries -> ViewGroupObserverEntry(entries) }
    }

    fun observeGridLayout(gridLayout: GridLayout, context: ImpressionObserver): ViewObserver {
        return ObserverList(
            gridLayout,
            this::currentGridLayoutObserverEntry,
        ).also { it.addObserver(context) }
    }

    fun currentGridLayoutObserverEntry(
        targetView: View,
        ignoreBackgroundState: Boolean,
    ): ViewGroupObserverEntry {
        // Any other view type yields an empty entry, so hasItems() is false.
        if (targetView !is GridLayout) return ViewGroupObserverEntry(emptyList())

        // Here the id is the child's index in the grid, counting hidden children too, because the
        // index is taken before the visibility filter.
        return ViewGroupSequence(targetView)
            .mapIndexedNotNull { index, itemView ->
                with(ViewObserver.createEntry(itemView, ignoreBackgroundState)) {
                    if (hasIntersectingPixels()) {
                        ViewObserverEntryWithId(index, this)
                    } else {
                        null
                    }
                }
            }
            .toList()
            .let { entries -> ViewGroupObserverEntry(entries) }
    }
}
