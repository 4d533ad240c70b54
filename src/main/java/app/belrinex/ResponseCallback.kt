package app.belrinex

import app.ui.binding.MapLayoutBinding
import com.tellania.app.R
import com.tellania.app.ui.map.view.NaverMapView
import quaremex.GeoResponse
import app.interest.PeopleMapFragment
import model.ResponseWorkPreferences
import retrofit2.Response
import app.ui.capture.ToastUtil
import app.util.Logger2

/**
 * 공통 API 응답 콜백을 처리하는 함수형 인터페이스 구현체.
 *
 * 1️⃣ ViewModel 레벨: 근무 조건(Work Preference) 리스트를 정렬해 ViewModel의 StateFlow로 반영
 * 2️⃣ Fragment 레벨: 기업 위치(latitude, longitude) 정보를 기반으로 NaverMap 카메라 이동 처리
 *
 * [partialMethod] 값으로 어떤 동작을 수행할지 분기합니다.
 *  - 0 → ViewModel 전용 (WorkPreferenceViewModel)
 *  - 그 외 → Fragment 전용 (PeopleMapFragment)
 */
class ResponseCallback(
    val receiver: Any, // ViewModel 또는 Fragment 인스턴스를 Any 타입으로 보관
    val partialMethod: Int
)   : (Any?) -> Unit {

    override fun invoke(arg: Any?) {

        // arg must be a Retrofit Response; any other value throws ClassCastException before either
        // branch runs.
        val response = arg as Response<*>

        // receiver must match partialMethod: 0 needs a WorkPreferenceViewModel, any other value a
        // PeopleMapFragment, else the cast throws.
        when (partialMethod) {

            // -------------------------------------------------------------------
            // ✅ 1. WorkPreferenceViewModel 전용 처리 로직
            // -------------------------------------------------------------------
            0 -> {
                // receiver는 Any 타입이므로 명시적으로 ViewModel로 캐스팅
                val viewModel = receiver as WorkPreferenceViewModel

                // A failed response leaves the current list untouched, while a success with a null
                // body or null content clears it to empty.
                if (response.isSuccessful) {
                    // 본문(body)에서 content(List)를 꺼내 Priority 기준으로 정렬
                    val list = (response.body() as ResponseWorkPreferences?)
                        ?.content
                        ?.sortedWith(PriorityComparator())
                        ?: emptyList() // null-safe 처리: 데이터가 없으면 빈 리스트 반환

                    // StateFlow 업데이트
                    viewModel.mutableKeywordList.value = list

                } else {
                    // 실패 시 에러 로그 출력 (에러 코드 로깅)
                    Logger2.printError("API 호출 실패: ${response.code()}")
                }
            }

            // -------------------------------------------------------------------
            // ✅ 2. PeopleMapFragment 전용 처리 로직
            // -------------------------------------------------------------------
            else -> {
                // receiver는 Fragment 타입이므로 명시적으로 캐스팅
                val fragment = receiver as PeopleMapFragment

                if (response.isSuccessful) {

                    // ✅ (1) 응답 데이터에서 기업 위도/경도 추출 및 검증
                    val lat = (response.body() as GeoResponse?)?.myCorpLatitude
                    val lon = (response.body() as GeoResponse?)?.myCorpLongitude

                    // Null or empty coordinates skip steps 2 to 5 entirely, so the loading flag is
                    // not cleared on this path.
                    if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty()) {

                        // ✅ (2) 로딩 상태 해제
                        fragment.getViewModel().loading.value = false

                        // ✅ (3) 지도 콜백 등록
                        fragment.registerMapCallback()

                        // ✅ (4) 0.8초 딜레이 후 검색 아이콘 애니메이션 복원
                        (fragment.binding as MapLayoutBinding).mapView.postDelayed({
                            fragment.resetSearchIconAnimation()
                        }, 800)

                        // ✅ (5) 지도 카메라 이동 처리
                        try {
                            // lat/lon 값을 파싱하여 지도 이동에 사용
                            val mLat = lat.toDouble()
                            // Steps 2 to 4 have already run, so a coordinate that fails to parse
                            // still clears loading and only skips the camera move.
                            val mLon = lon.toDouble()

                            NaverMapView.moveCameraToDefaultZoom(
                                (fragment.binding as MapLayoutBinding).mapView,
                                mLat,
                                mLon,
                                true
                            )

                        } catch (e: NumberFormatException) {
                            // 파싱 오류 발생 시 예외 로깅 (좌표 포맷 오류 등)
                            Logger2.reportError(e)
                        }
                    }

                } else {
                    // ✅ (6) 실패 시 사용자 안내 메시지 표시
                    fragment.activity?.let { activity ->
                        val message = fragment.getString(R.string.my_store_error)
                        // With no attached activity the failure is dropped without any message.
                        ToastUtil.show(message, "text", activity, message)
                    }
                }
            }
        }
    }
}
