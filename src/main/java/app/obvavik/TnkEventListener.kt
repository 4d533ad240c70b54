/*
 * Receives analytics callbacks from the Tnk offerwall SDK and turns each event name into a log
 * line. Subscribers of EventHub can react when the offerwall activity closes.
 */
package app.obvavik

import android.util.Log

import com.tnkfactory.ad.TnkAdAnalytics

import app.util.Logger2

import java.util.HashMap

class TnkEventListener : TnkAdAnalytics.TnkAdEVentListener {
    /**
     * Runs once for each SDK event. params is only put into the log text and never read by key, so
     * its contents never change which branch runs.
     */
    override fun onEvent(
        event: String,
        params: HashMap<String, String>
    ) {

        // Matching is exact string equality, so a renamed or differently cased event falls to the
        // else branch.
        when(event) {
            "tnk_ev_ad_click" -> {
                Logger2.printAndroid("광고 클릭 onEvent: $event, $params")
            }
            "tnk_ev_ad_join" -> {
                Logger2.printAndroid("광고 상세에서 참여 클릭 onEvent: $event, $params")
            }
            "tnk_ev_search_cps" -> {
                Logger2.printAndroid("cps 검색 onEvent: $event, $params")
            }

            "tnk_ev_banner_click" -> {
                Logger2.printAndroid("배너 클릭 onEvent: $event, $params")
            }

            "tnk_ev_menu" -> {
                Logger2.printAndroid("메뉴 선택 : onEvent: $event, $params")
            }

            "tnk_ev_category" -> {
                Logger2.printAndroid("카테고리 선택 :: onEvent: $event, $params")
            }
            "tnk_ev_filter" -> {
                Logger2.printAndroid("필터 선택 : onEvent: $event, $params")
            }

            "ad_detail_close" -> {
                Logger2.printAndroid("광고 상세화면 닫음 onEvent: $event, $params")
            }

            "activity_finish" -> {
                Logger2.printAndroid("오퍼월 액티비티 종료됨 onEvent: $event, $params")
                // Only this case forwards anything: every finish posts a new CloseAdEvent to
                // EventHub.events.
                EventHub.events.onNext(CloseAdEvent())
            }

            else -> {
                // Unlisted events are logged under this fixed tag instead of going through
                // Logger2.
                Log.d("tnkAdEVentListener", "onEvent: $event, $params")
            }
        }
    }
}
