/*
 * Subclasses supply loadPrevious; onScrolled decides when to call it from the item count and
 * visible positions, and requestedAt blocks repeat calls until the count grows.
 */
package util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Missing from the first commit, written from its caller (the chat room's PrevLoadScrollListener):
 * asks for the next page once the list is scrolled to within limit items of one end (BOTTOM: the
 * adapter's last position, TOP: its first), and again only after that page has added items.
 */
abstract class EndlessScrollListener(
    private val limit: Int,
    private val layoutManager: LinearLayoutManager,
    private val direction: Direction
) : RecyclerView.OnScrollListener() {

    enum class Direction { TOP, BOTTOM }

    /** The item count when the last page was asked for; -1 while none is pending. */
    private var requestedAt = -1

    abstract fun loadPrevious()

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val count = layoutManager.itemCount
        // dy is 0 on layout-only calls, and an empty list is skipped.
        if (dy == 0 || count == 0) return
        // For example, after a request at 40 items, scrolls at 40 do nothing; once 60 items are
        // in, the guard clears.
        if (requestedAt != -1 && count <= requestedAt) return
        requestedAt = -1
        val nearEnd = when (direction) {
            // For example, with limit 5 and 60 items, BOTTOM fires once position 54 or later is
            // visible, and TOP fires while position 5 or earlier is.
            Direction.BOTTOM -> layoutManager.findLastVisibleItemPosition() >= count - 1 - limit
            Direction.TOP -> layoutManager.findFirstVisibleItemPosition() <= limit
        }
        if (nearEnd) {
            requestedAt = count
            loadPrevious()
        }
    }
}
