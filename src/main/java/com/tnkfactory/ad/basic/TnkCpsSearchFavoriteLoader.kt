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
        // Both outcomes relaunch on Main in the dialog's lifecycleScope, so the UI work is
        // cancelled if the dialog's lifecycle ends first.
        TnkCore.getOffRepository().getFavoriteKeywordList(dialog.context)
            .setOnSuccess { dialog.showFavoriteKeywords(it) }
            .setOnError { dialog.onFavoriteKeywordsError(it) }
            .execute()
    }

    private fun TnkCpsSearchWithFilterDialog.showFavoriteKeywords(favoriteList: ArrayList<String>) {
        lifecycleScope.launch(
            context = Dispatchers.Main,
            start = CoroutineStart.DEFAULT,
            block = RecommendKeywordListLoader(this, favoriteList, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /**
     * Any error falls back to the default keyword list; the error itself is never shown.
     */
    private fun TnkCpsSearchWithFilterDialog.onFavoriteKeywordsError(e: TnkError) {
        lifecycleScope.launch(
            context = Dispatchers.Main,
            start = CoroutineStart.DEFAULT,
            block = DefaultKeywordListLoader(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

}
