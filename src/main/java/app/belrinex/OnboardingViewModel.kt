/*
 * Supplies the onboarding screen's four fixed introduction pages and holds a repository obtained
 * from Koin.
 */
package app.belrinex

import android.app.Application
import app.api2.ApiManager
import app.ui.callback.LoadingViewModel
import com.tellania.app.R
import jobpreferencedata.IBelriNexRepository
import model.FeatureCardData
import app.koin.KoinComponent
import org.koin.core.component.inject

/**
 * 온보딩 화면 상태 관리 ViewModel
 *
 * Koin을 사용하여 IBelriNexRepository를 자동 주입받습니다.
 */
class OnboardingViewModel(
    application: Application,
    apiManager: ApiManager
) : LoadingViewModel(application, apiManager), KoinComponent {

    // IBelriNexRepository를 Koin으로 주입받음
    private val repository: IBelriNexRepository by inject()

    /**
     * Koin's inject is lazy, so touching dataSource here makes a missing repository binding fail
     * when the view model is built rather than at first use.
     */
    init {
        // resolves the injected repository right away
        repository.dataSource
    }

    /**
     * The order of this list is the order shown to the caller. Each card has a two-line title, a
     * page label as its description, and a drawable resource.
     */
    private val _introPages = listOf(
        FeatureCardData(
            title1 = "가장 많은 공고와",
            title2 = "인재를 만날 수 있어요",
            description = "페이지 1",
            imageRes = R.drawable.app_introduce_1
        ),
        FeatureCardData(
            title1 = "AI가 딱 맞는 알바를",
            title2 = "빠르게 추천해드려요",
            description = "페이지 2",
            imageRes = R.drawable.app_introduce_2
        ),
        FeatureCardData(
            title1 = "지원 · 면접 과정을",
            title2 = "빠르게 알려드려요!",
            description = "페이지 3",
            imageRes = R.drawable.app_introduce_3
        ),
        FeatureCardData(
            title1 = "채팅으로 부담없이",
            title2 = "소통할 수 있어요",
            description = "페이지 4",
            imageRes = R.drawable.app_introduce_4
        )
    )

    /**
     * Returns the same list instance on every call.
     */
    fun getIntroPages(): List<FeatureCardData> = _introPages
}
