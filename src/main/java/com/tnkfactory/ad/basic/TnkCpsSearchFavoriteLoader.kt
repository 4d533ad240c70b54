/*
 * Fetches the favorite keyword list for a TnkCpsSearchWithFilterDialog. load only wires the
 * callbacks and calls execute. Success launches RecommendKeywordListLoader with the list, and an
 * error launches DefaultKeywordListLoader, each on Main in the dialog's lifecycle scope.
 */
package com.tnkfactory.ad.basic

import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.TnkError
import com.tnkfactory.ad.rwd.TnkCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList

/**
 * 즐겨찾기 키워드 목록을 불러와 결과를 대화상자에 전달
 */
internal class TnkCpsSearchFavoriteLoader(private val dialog: TnkCpsSearchWithFilterDialog) {

    // 즐겨찾기 키워드 로딩
    fun load() {
        TnkCore.getOffRepository().getFavoriteKeywordList(dialog.context)
            .setOnSuccess { showFavoriteKeywords(dialog, it) }
            .setOnError { onFavoriteKeywordsError(dialog, it) }
            .execute()
    }

    companion object {
        @JvmStatic
        fun showFavoriteKeywords(dialog: TnkCpsSearchWithFilterDialog, favoriteList: ArrayList<*>) {
            // Launching in the dialog's lifecycleScope means the update is cancelled if the dialog
            // is destroyed first.
            dialog.lifecycleScope.launch(
                context = Dispatchers.Main,
                start = CoroutineStart.DEFAULT,
                block = RecommendKeywordListLoader(dialog, favoriteList, null) as suspend CoroutineScope.() -> Unit
            )
        }

        @JvmStatic
        fun onFavoriteKeywordsError(dialog: TnkCpsSearchWithFilterDialog, e: TnkError) {
            // The error value is unused, so any failure falls back to the default keyword list.
            dialog.lifecycleScope.launch(
                context = Dispatchers.Main,
                start = CoroutineStart.DEFAULT,
                block = DefaultKeywordListLoader(dialog, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

}
