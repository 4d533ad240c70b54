/*
 * Precomputes how items are laid out in rows of `columns` slots, using a per-position span from
 * BannerSpec. Init fills three SparseIntArrays: each item's starting column, its row (span group),
 * and the number of items in each row. The lookup methods read these arrays. For example, columns
 * 4 with spans 2,2,4 give start columns 0,2,0, groups 0,0,1, group sizes {0:2, 1:1} and
 * spanGroupCount 2.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import ad.mediation.BannerSpec
import android.util.SparseIntArray
import support.Preconditions

internal abstract class SpanLayoutTable<T : Any>(
    val renderingOptions: BannerSpec,
    val items: List<T>
) {

    private val spanIndexes = SparseIntArray()
    private val spanGroupIndexes = SparseIntArray()
    private val spanGroupSizes = SparseIntArray()

    val itemCount = items.size
    val gridSpec = renderingOptions.adSize
    val spanCount = renderingOptions.columns
    val spanGroupCount: Int

    /**
     * Both compute methods read only renderingOptions, so the tables can be filled in position
     * order.
     */
    init {
        Preconditions.checkElementsNotNull("items", items)

        for (position in items.indices) {
            val spanIndex = computeSpanIndex(position)
            val spanGroupIndex = computeSpanGroupIndex(position)

            spanIndexes.put(position, spanIndex)
            spanGroupIndexes.put(position, spanGroupIndex)
            spanGroupSizes.put(spanGroupIndex, spanGroupSizes.get(spanGroupIndex, 0) + 1)
        }

        // Groups are numbered consecutively from 0, so the last item's group plus one is the row
        // count.
        spanGroupCount = spanGroupIndexes.get(items.size - 1) + 1
    }

    fun getSpanGroupIndex(position: Int): Int {
        return spanGroupIndexes.get(position, -1)
    }

    /**
     * Example: columns 4, spans 2,2,4 give groups 0, 0, 1; spans 3,2 give groups 0, 1, since an
     * item that does not fit in the current row starts a new one. Each call sums from position 0,
     * so init is quadratic in item count.
     */
    fun computeSpanGroupIndex(position: Int): Int {
        var group = 0
        var spanSum = 0
        for (i in 0..position) {
            val span = renderingOptions.getSpan(i)
            if (spanSum + span > renderingOptions.columns) {
                group++
                spanSum = 0
            }
            spanSum += span
        }
        return group
    }

    fun getSpanIndex(position: Int): Int {
        return spanIndexes.get(position, -1)
    }

    // Column at which the item starts; an item that does not fit in the current row starts a new one.
    fun computeSpanIndex(position: Int): Int {
        val span = renderingOptions.getSpan(position)

        if (span == renderingOptions.columns) {
            return 0
        }

        var spanSum = 0
        for (i in 0 until position) {
            val preSpan = renderingOptions.getSpan(i)
            spanSum += preSpan
            // A running sum that exactly fills a row resets to 0. One that overshoots means the
            // previous item wrapped to a new row, so the sum restarts at that item's span. For
            // example, with columns 4 and spans 3,2,1, position 2 sees a sum of 2 and starts at
            // column 2.
            if (spanSum == renderingOptions.columns) {
                spanSum = 0
            } else if (spanSum > renderingOptions.columns) {
                spanSum = preSpan
            }
        }
        // If the item does not fit after the items before it, it wraps and starts at column 0.
        if (span + spanSum > renderingOptions.columns) {
            return 0
        }

        return spanSum
    }

    fun getSpanSize(position: Int): Int {
        return renderingOptions.getSpan(position)
    }

    fun getFirstPositionOfSpan(spanIndex: Int): Int {
        var size: Int = spanIndexes.size()
        // Keys are positions 0 to n-1, so this scans positions in order and returns the first one
        // whose starting column matches.
        for (i in 0 until size) {
            if (spanIndexes.get(i) == spanIndex) {
                return i
            }
        }
        return -1
    }

    fun getFirstPositionOfSpanGroup(spanGroupIndex: Int): Int {
        val size: Int = spanGroupIndexes.size()
        for (i in 0..size) {
            if (spanGroupIndexes.get(i) == spanGroupIndex) {
                return i
            }
        }
        return -1
    }

    fun getSpanGroupSize(spanGroupIndex: Int): Int {
        // SparseIntArray.get without a default returns 0 for a group that was never stored.
        val size: Int = spanGroupSizes.get(spanGroupIndex)
        return size
    }

    fun getLastPositionOfSpanGroup(spanGroupIndex: Int): Int {
        // Scans positions backwards, so the first match is the highest position in the group.
        for (i in spanGroupIndexes.size() - 1 downTo 0) {
            if (spanGroupIndexes.get(i) == spanGroupIndex) {
                return i
            }
        }
        return -1
    }
}
