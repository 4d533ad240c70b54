/*
 * Loads a placement's ad list through the service task and fills the AdPlacementView with it. The
 * response is unpacked as ValueObject maps. A nonzero ret_cd aborts with a failure callback.
 * Otherwise pub_info goes into view.pubInfo, displayable ads are appended to view.adList, and the
 * campaign type URL is saved. Listener callbacks reach the main thread through the notifier
 * blocks.
 */
package com.tnkfactory.ad.basic

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.off.data.isCorrectItem
import com.tnkfactory.ad.repository.rpc.parser.AdListParser
import com.tnkfactory.ad.rwd.CampaignType
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes
import com.tnkfactory.framework.vo.ValueObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 플레이스먼트 광고 데이터 로딩.
 * 서비스 태스크를 이용하여 광고 데이터를 획득한 후 리스트에 설정.
 */
@Suppress("UNCHECKED_CAST")
internal class AdPlacementLoadAdListCoroutine(
    private val placementCode: String,
    private val view: AdPlacementView
) {
    suspend fun load() {
        val res = TnkCore.getServiceTask().getPlacementAdList(placementCode)

        when (res) {
            is ResultState.Success -> {

                try {
                    val result = res.value
                    // These casts assume the response shape. A missing or mistyped key throws and
                    // lands in the outer catch, which reports didFailedToLoad.
                    val drParam = result.get("result") as ValueObject
                    val retCd = drParam.get("ret_cd") as Int
                    // Any nonzero code, for example 1, logs the mapped message and notifies
                    // failure on Main. It then returns before the list is touched.
                    if (retCd != 0) {
                        Log.d("TNK_AD", ErrorCodes.getErrorMessage(retCd))
                        withContext(Dispatchers.Main) {
                            view.getPlacementEventListener()?.didFailedToLoad(placementCode)
                        }
                        return
                    }
                    val parser = AdListParser
                    view.pubInfo =
                        parser.parsePlacementPubInfo(result.get("pub_info") as ValueObject)
                    val itemList =
                        parser.parseAdListItem(result.get("ad_list") as ValueObject).asSequence()
                    // Appends rather than replaces, so items from an earlier load stay in the
                    // list. The stable descending sort turns orders 1, 5, 3 into 5, 3, 1, and ties
                    // keep parser order.
                    view.adList.addAll(
                        itemList
                            .filter {
                                isDisplayableItem(view, it)
                            }
                            .sortedByDescending { it.order }
                            .toList()
                    )

                    // 캠페인설정
                    try {
                        val pub = view.pubInfo
                        // A null pubInfo or null ctype_surl becomes an empty string and is
                        // skipped, so any campaign type saved earlier is kept.
                        val member_ctype_surl = pub?.ctype_surl ?: ""
                        //  1. 비어있는 문자열은 무시
                        if (!TextUtils.isEmpty(member_ctype_surl)) {
                            //  2. 비어있지 않을 경우에만 저장
                            CampaignType.updateCampaignType(view.context, member_ctype_surl)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // launch does not suspend, so load returns without waiting for the
                    // notification, and the notification is cancelled along with the view's
                    // lifecycle.
                    view.lifecycleScope.launch(
                        context = Dispatchers.Main,
                        start = CoroutineStart.DEFAULT,
                        block = DataLoadedNotifier(view, placementCode, null) as suspend CoroutineScope.() -> Unit
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    view.getPlacementEventListener()?.didFailedToLoad(placementCode)
                }
            }
            is ResultState.Error -> {
                withContext(Dispatchers.Main, LoadErrorNotifier(view, placementCode, res, null) as suspend CoroutineScope.() -> Any?)
            }
            else -> {
                // Covers any ResultState that is neither Success nor Error.
                withContext(Dispatchers.Main, UnknownErrorNotifier(view, null) as suspend CoroutineScope.() -> Any?)
            }
        } // end when
    }

    companion object {
        /**
         * Items failing isCorrectItem for the view's context are dropped before sorting.
         */
        internal fun isDisplayableItem(view: AdPlacementView, it: AdListVo): Boolean {
            return it.isCorrectItem(view.context)
        }
    }
}
