/*
 * Builds a fixed set of click events once, on first access, and keeps none of them; no send method
 * is called, so nothing is logged.
 */
package analytics

import app.recent.LoginPreferences

object GaClickEvents {
    init {
        GaClickEvent("공통_MO", "헤더", "예시앱로고")
        GaClickEvent("공통_MO", "헤더", "햄버거")
        GaClickEvent("공통_MO", "하단_gnb", "홈")
        GaClickEvent("공통_MO", "하단_gnb", "커뮤니티")
        GaClickEvent("공통_MO", "하단_gnb", "알바지도")
        GaClickEvent("공통_MO", "하단_gnb", "마이페이지")
        GaClickEvent("공통_MO", "하단_gnb", "AI추천")
        GaClickEvent("공통_MO", "하단_gnb", "공고관리")
        GaClickEvent("공통_MO", "하단_gnb", "기업홈")
        // The corporate type is read once at initialization: 0, 1 and 2 pick member labels, any
        // other value the non-member label.
        GaClickEvent("공통_MO", "하단_gnb", LoginPreferences.getSavedCorpType().run {
            when (this) {
                0 -> "개인회원_채팅"
                1 -> "기업회원_채팅"
                2 -> "지점코드_채팅"
                else -> "비회원_채팅"
            }
        })
        GaClickEvent("공통_MO", "footer", "pc버전")
    }
}
