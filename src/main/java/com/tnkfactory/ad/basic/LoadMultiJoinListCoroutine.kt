/*
 * Loads the multi-campaign join list for a TnkAdMyMenu, keeps items passing isCorrectItem, wraps
 * them as TnkAdMultiJoinListItem2 and appends them before refreshing. Both callbacks hide the
 * loader and do UI work on the main dispatcher.
 */
package com.tnkfactory.ad.basic

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.rwd.data.isCorrectItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun TnkAdMyMenu.loadMultiJoinList(v: View) {
    // Exceptions thrown while building or running the request are only printed, not routed to
    // showError.
    try {
        TnkCore.getOffRepository()
            .getMultiCampaignJoinListItem()
            .setOnSuccess { items -> showMultiJoinItems(v, items) }
            .setOnError { e ->
                showError(
                    e
                )
            }.execute()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun TnkAdMyMenu.showError(e: TnkError) {
    // The loader is hidden on the calling thread, before the dialog is posted to the main
    // dispatcher.
    tnkNavi!!.showLoading(false)
    appCompatActivity!!.lifecycleScope.launch(Dispatchers.Main) {
        tnkNavi!!.showDialog(
            requireContext(), e.message
        ) { }
    }
}

fun TnkAdMyMenu.showMultiJoinItems(v: View, items: ArrayList<MultiCampaignJoinListItem>) {
    appCompatActivity!!.lifecycleScope.launch(Dispatchers.Main) {
        tnkNavi!!.showLoading(false)

        // 유효한 아이템만 추려냄
        val usableItems = ArrayList<MultiCampaignJoinListItem>()
        for (item in items) {
            if (isCorrectItem(item, v.context)) {
                usableItems.add(item)
            }
        }

        val tnkItems = ArrayList<TnkAdMultiJoinListItem2>()
        for (item in usableItems) {
            tnkItems.add(
                TnkAdMultiJoinListItem2(
                    item,
                    TnkContext(appCompatActivity!!),
                    onEventItemClick
                )
            )
        }

        // 리스트에 추가
        mMultiJoinItems.addAll(tnkItems)

        // Runs after addAll, so the refresh sees the new items; the list grows and is not cleared
        // here.
        updateMultiJoinItems()
    }
}
