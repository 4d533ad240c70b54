/*
 * Defines the onboarding click events as prebuilt GaClickEvent fields that share one category,
 * grouped by screen through the second argument. Callers send them directly, or through
 * dispatchStep for the four service-introduction close buttons. Kotlin runs the object's property
 * initializers and init blocks in textual order on first access, so every GaClickEvent
 * construction here happens once, in the order written.
 */
package analytics

object OnboardingStates {
    /**
     * These eight share one screen value and differ only in the chosen sign-in route in the label.
     */
    @JvmField val loginStartClose = GaClickEvent("온보딩_MO", "회원가입/로그인 시작", "닫기")
    @JvmField val loginStartKakao = GaClickEvent("온보딩_MO", "회원가입/로그인 시작", "소셜 로그인/회원가입_카카오")
    @JvmField val loginStartNaver = GaClickEvent("온보딩_MO", "회원가입/로그인 시작", "소셜 로그인/회원가입_네이버")
    @JvmField val loginStartGoogle = GaClickEvent("온보딩_MO", "회원가입/로그인 시작", "소셜 로그인/회원가입_구글")
    @JvmField val loginStartApple = GaClickEvent("온보딩_MO", "회원가입/로그인 시작", "소셜 로그인/회원가입_애플")
    @JvmField val loginStartFacebook = GaClickEvent("온보딩_MO", "회원가입/로그인 시작", "소셜 로그인/회원가입_페이스북")
    @JvmField val loginStartId = GaClickEvent("온보딩_MO", "회원가입/로그인 시작", "아이디 로그인/회원가입")
    @JvmField val loginStartCorporate = GaClickEvent("온보딩_MO", "회원가입/로그인 시작", "기업회원 로그인/회원가입")

    /**
     * Each job-type label repeats the same prefix before the type name, so one screen value covers
     * all five choices.
     */
    @JvmField val nextBeginnerJob = GaClickEvent("온보딩_MO", "알바유형 선택", "다음_초보 환영 알바")
    @JvmField val nextSameDayJob = GaClickEvent("온보딩_MO", "알바유형 선택", "다음_바로 출근 알바")
    @JvmField val nextWithFriendJob = GaClickEvent("온보딩_MO", "알바유형 선택", "다음_친구와 함께하는 알바")
    @JvmField val nextShortJob = GaClickEvent("온보딩_MO", "알바유형 선택", "다음_단기 알바")
    @JvmField val nextDirectFind = GaClickEvent("온보딩_MO", "알바유형 선택", "다음_직접 찾아볼게요")

    @JvmField val keywordBack = GaClickEvent("온보딩_MO", "키워드 선택", "뒤로가기")

    @JvmField val locationServiceLater = GaClickEvent("온보딩_MO", "위치서비스 이용동의", "나중에")
    @JvmField val locationServiceAgree = GaClickEvent("온보딩_MO", "위치서비스 이용동의", "동의")

    @JvmField val aiRecommendClose = GaClickEvent("온보딩_MO", "서비스소개_AI추천공고", "닫기")
    @JvmField val matchingClose = GaClickEvent("온보딩_MO", "서비스소개_맞춤공고", "닫기")
    @JvmField val searchFilterClose = GaClickEvent("온보딩_MO", "서비스소개_검색필터", "닫기")
    @JvmField val historyClose = GaClickEvent("온보딩_MO", "서비스소개_이력서작성", "닫기")

    /**
     * This block runs after the fields down to historyClose are built and before the Next fields
     * below are.
     */
    init {
        // Swipe events are created but not stored
        GaClickEvent("온보딩_MO", "서비스소개_AI추천공고", "스와이프")
        GaClickEvent("온보딩_MO", "서비스소개_맞춤공고", "스와이프")
        GaClickEvent("온보딩_MO", "서비스소개_검색필터", "스와이프")
        GaClickEvent("온보딩_MO", "서비스소개_이력서작성", "스와이프")
    }

    @JvmField val aiRecommendNext = GaClickEvent("온보딩_MO", "서비스소개_AI추천공고", "다음")
    @JvmField val matchingNext = GaClickEvent("온보딩_MO", "서비스소개_맞춤공고", "다음")
    @JvmField val searchFilterNext = GaClickEvent("온보딩_MO", "서비스소개_검색필터", "다음")
    @JvmField val historyNext = GaClickEvent("온보딩_MO", "서비스소개_이력서작성", "다음")

    /**
     * Steps 0 to 3 follow the service-introduction order used by the fields: for example, 2 sends
     * searchFilterClose. Any other index, including negatives, sends nothing, and no Next event
     * can be reached from here.
     */
    fun dispatchStep(stepIndex: Int) {
        when (stepIndex) {
            0 -> aiRecommendClose.sendClickEvent()
            1 -> matchingClose.sendClickEvent()
            2 -> searchFilterClose.sendClickEvent()
            3 -> historyClose.sendClickEvent()
        }
    }
}
