package app.belrinex

/**
 * 에러 처리 공통 핸들러
 *
 * API 호출 실패 시 공통 로직을 처리함.
 * - 로딩 상태 해제 (resetLoading)
 * - 사용자 정의 에러 핸들러 호출 (handleError가 있을 경우)
 */
class ErrorHandler(
    val vm: WorkPreferenceViewModel,             // ViewModel 인스턴스
    val handleError: ((Throwable) -> Unit)?  // Fragment 등에서 전달된 콜백
)   : (Throwable) -> Unit {

    /**
     * invoke() 메서드는 에러 발생 시 자동 호출됨.
     *
     * @param error 발생한 Throwable (API 실패 시)
     */
    override fun invoke(error: Throwable) {

        // ViewModel에서 로딩 상태 초기화
        vm.resetLoading()

        // Fragment 등에서 전달된 에러 핸들러가 있으면 실행
        handleError?.invoke(error)
    }
}
