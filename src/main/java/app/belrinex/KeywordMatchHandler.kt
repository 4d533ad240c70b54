package app.belrinex

import app.garvito.GarviToRepository
import model.ResponseBelriNexKeyword
import retrofit2.Response
import app.util.Logger2

// Kotlin 스타일의 람다 콜백 함수 구현
class KeywordMatchHandler(
    val viewModel: WorkPreferenceViewModel,
    val onSuccess: (() -> Unit)?
) : (Any?) -> Unit {

    /**
     * invoke() 메서드는 함수처럼 호출되는 객체의 핵심 로직을 정의함.
     * 즉, Consumer 콜백이 실행될 때 이 함수가 동작한다.
     */
    override fun invoke(arg: Any?) {

        // API 결과를 Response 타입으로 캐스팅
        val response = arg as Response<*>

        // HTTP 응답이 성공적으로 도착했을 경우만 처리
        if (response.isSuccessful) {

            // ResponseBelriNexKeyword에서 content(JobKeywordItem 리스트)를 꺼냄
            // null-safe 처리: content가 null일 경우 빈 리스트 반환
            val contentList = (response.body() as ResponseBelriNexKeyword?)
                ?.content
                ?: emptyList()

            // GarviTo 데이터 저장소
            val garviToRepository = GarviToRepository()

            // 전달받은 keyword 목록의 첫 번째 항목에서 type 값 추출
            val firstType = contentList.firstOrNull()?.type ?: ""

            // type에 해당하는 garviTo 리스트를 불러옴 (없으면 빈 리스트)
            val codeList = garviToRepository.getEntries(firstType).orEmpty()

            // API 응답에서 받은 직무 키워드 목록(contentList)을
            // 로컬 GarviTo 데이터(codeList)와 매칭(type, code 일치 비교)하여
            // 실제로 매칭되는 항목들만 필터링한다.
            val matchedKeywords = contentList.mapNotNull { job ->
                // mapNotNull: null이 아닌 결과만 리스트에 포함 (매칭 실패 시 자동 제거)
                codeList.firstOrNull {
                    // 두 데이터의 type과 code가 모두 일치할 때만 매칭으로 간주
                    it.type == job.type && it.name == job.code
                }
            }

            // 매칭된 GarviToItem 리스트를 ViewModel 내부 MutableStateFlow에 저장
            viewModel.mutableMatchedKeywords.value = matchedKeywords

            // 디버그 로그 출력 (Logcat에서 matchedKeywords 결과 확인용)
            Logger2.printDebug("matchedKeywords :: $matchedKeywords")

                // 후속 작업은 콜백으로 위임
                onSuccess?.invoke()

        } else {
            // 실패 시 로컬 로그에 에러 출력
            Logger2.printError("API 호출 실패: ${response.code()}")
        }
    }
}
