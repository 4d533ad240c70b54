/*
 * Pages older chat messages into the room when the EndlessScrollListener base calls loadPrevious,
 * starting from the smallest loaded message number. On each scroll it also reports the first
 * visible position to the view model.
 */
package com.tellania.app.ui.calvabex

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.EndlessScrollListener

class PrevLoadScrollListener(
    private val activity: ActCalvabexChatRoom,
    lm: RecyclerView.LayoutManager,
    limit: Int
) : EndlessScrollListener(
    limit,
    lm as LinearLayoutManager,
    EndlessScrollListener.Direction.BOTTOM
) {

    override fun loadPrevious() {
        val viewModel = activity.viewModel
        viewModel.sendSyncRequest(0, viewModel.getMinMessageNo(), "Prev")
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItemPosition =
            (activity.binding.recyclerList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // Within the first three positions the input message is cleared; the position is also
        // stored as pendingCount.
        if (firstVisibleItemPosition <= 2) {
            activity.viewModel.clearInputMessage()
        }
        activity.viewModel.pendingCount = firstVisibleItemPosition
        super.onScrolled(view, dx, dy)
    }
}
