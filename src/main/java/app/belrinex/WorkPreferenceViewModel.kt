package app.belrinex

import android.app.Application
import app.api2.ApiManager
import app.ui.callback.LoadingViewModel
import app.callback2.ConsumerAdapter as CallbackConsumer
import app.common.ErrorLogCallback
import app.garvito2.GarviToItem
import filter.FilterRepository
import app.callback2.ErrorConsumerAdapter as ResultConsumer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.TypeCode
import model.ResponseWorkPreferences
import model.WorkPreferenceItem
import retrofit2.Response
import app.util.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * 근무 조건(Work Preference) 관련 상태와 로직을 관리하는 ViewModel.
 *
 * - 근무 형태, 키워드, 매칭 결과 등 관리
 * - 콜백 및 Repository 호출을 통해 데이터 동기화
 *
 * @property repository        근무 조건 API 호출용 Repository
 * @property preferenceRepository 근무 관련 FilterRepository
 * @property mutableWorkState  현재 근무 상태 (READY_TO_WORK, SHORT_TERM 등)
 * @property mutableKeywordNames 선택된 키워드 이름 Set
 * @property mutableKeywordList 정렬된 근무 조건 리스트 (WorkPreferenceItem)
 * @property mutableMatchedKeywords 코드 데이터와 매칭된 키워드 리스트
 */
class WorkPreferenceViewModel(
    application: Application,
    apiManager: ApiManager
) : LoadingViewModel(application, apiManager) {

    // ------------------------------------------------------------
    // Repository (데이터 셋팅 담당)
    // ------------------------------------------------------------

    /** 근무 조건 API 호출용 Repository */
    @JvmField val repository = BelriNexRepository(apiManager)

    /** 근무 관련 Repository(FilterRepository) */
    @JvmField val preferenceRepository = FilterRepository(apiManager)

    // ------------------------------------------------------------
    // 상태 StateFlow
    // ------------------------------------------------------------
    /** 사용자 근무 상태 타입 (예: READY_TO_WORK, SHORT_TERM) */
    val mutableWorkState = MutableStateFlow<String?>(null)
    /**
     * searchJobs reads workState at call time, so a change made after the call does not affect
     * that request.
     */
    val workState: StateFlow<String?> = mutableWorkState.asStateFlow()

    /** 선택된 키워드 이름 */
    @JvmField val mutableKeywordNames = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Being a Set, each name is looked up once and yields at most one TypeCode in searchJobs.
     */
    val keywordNames: StateFlow<Set<String>> = mutableKeywordNames.asStateFlow()

    /** sortOrder 기준으로 정렬된 근무 조건 목록 */
    val mutableKeywordList = MutableStateFlow<List<WorkPreferenceItem>>(emptyList())
    /**
     * ResponseCallback with partialMethod 0 writes mutableKeywordList directly and replaces it
     * only on a successful response.
     */
    val keywordList: StateFlow<List<WorkPreferenceItem>> = mutableKeywordList.asStateFlow()

    /** 키워드 조회 결과와 GarviTo 데이터가 매칭된 키워드 목록 */
    @JvmField val mutableMatchedKeywords = MutableStateFlow<List<GarviToItem>>(emptyList())
    /**
     * KeywordMatchHandler writes this; a search made before that response arrives sends no keyword
     * codes.
     */
    val matchedKeywords: StateFlow<List<GarviToItem>> = mutableMatchedKeywords.asStateFlow()

    /**
     * 생성 시점에 필터 데이터를 요청한다.
     */
    init {
        // Runs once per instance, during construction, with both arguments null.
        preferenceRepository.fetchDisplayData({}, {})
    }

    // ------------------------------------------------------------
    // 생명주기
    // ------------------------------------------------------------

    /** ViewModel 종료 시, Repository의 구독 해제 */
    public override fun onCleared() {
        super.onCleared()
        repository.disposables.dispose()
        preferenceRepository.disposables.dispose()
    }

    /**
     * getWorkPreferences 응답의 근무 조건 목록을 sortOrder 순으로 저장한다 (BelriNexScreen). An item
     * without sortOrder goes last; a reply without content leaves the list empty.
     */
    fun setKeywordList(response: Response<ResponseWorkPreferences>) {
        mutableKeywordList.value = response.body()?.content.orEmpty().sortedBy { it.sortOrder ?: Int.MAX_VALUE }
    }

    // ------------------------------------------------------------
    // 근무 형태별 키워드 조회 및 매칭
    // ------------------------------------------------------------
    /**
     * 근무 형태에 해당하는 키워드 조회
     *
     * 1) 로딩 시작
     * 2) API 호출 (workPreferenceType)
     * 3) 성공 시, GarviTo 데이터와 키워드 매칭
     */
    fun setWorkPreferenceType(
        workPreferenceType: String,
        function: (() -> Unit)? = null
    ) {
        // 1) 로딩 시작 플래그 세팅
        initData.value = true

        // 2) API 호출: IO 스레드에서 요청, 메인 스레드에서 결과 처리
        val single = q00.DoFinallySingle(
            q00.ObserveOnSingle(
                apiManager.apiAmBffDisplayService
                    .getJobKeywords(workPreferenceType)
                    .e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                AndroidSchedulers.mainThread()
            ),
            io.reactivex.rxjava3.functions.Action { resetLoading() }
        )

        // 3) 성공 시 키워드 매칭, 실패 시 에러 처리
        val observer = k00.CallbackSingleObserver(
            CallbackConsumer(KeywordMatchHandler(this, function), 1),
            ResultConsumer(ErrorLogCallback(0), 1)
        )
        // Each call subscribes a new request without cancelling an earlier one; whichever response
        // is handled last sets mutableMatchedKeywords.
        single.b(observer)

        // 4) 요청 클린업 등록
        addDisposable(observer)
    }

    /**
     * 근무 상태와 키워드 조건으로 채용공고 검색 요청
     *
     * - workState: (READY_TO_WORK, SHORT_TERM 등) 현재 근무 상태
     * - keywordNames: 선택된 키워드 이름 Set
     *
     * repository.requestSearch(...) :
     *   - 성공 시 function 콜백 호출
     *   - 실패 시 function1로 에러 전달
     */
    fun searchJobs(function: () -> Unit, function1: (Throwable) -> Unit) {

        // 1) 로딩 UI 표시 시작
        initData.value = true

        /**
         * 2) 근무 상태에 따라 키워드 코드 리스트 구성:
         *    A. workState == "READY_TO_WORK"
         *       → 매칭된 키워드 전체 사용
         *    B. 그 외 상태
         *       → keywordNames(Set<String>)과 label이 일치하는 매칭 키워드만 사용
         */
        val keywordCodeList = if (workState.value == "READY_TO_WORK") {
            // A. 매칭된 GarviToItem → TypeCode 매핑 (type + name 쌍으로 변환)
            matchedKeywords.value
                .map { TypeCode(it.type, it.name) }

        } else {
            // B. 그 외 상태
            val result = ArrayList<TypeCode>()

            // 1) keywordNames(Set<String>)에 저장된 이름 목록을 순회하며
            for (x in keywordNames.value) {
                // 2) matchedKeywords 에서 label이 일치하는 항목 탐색
                val m = matchedKeywords.value.firstOrNull { it.label == x }

                // 3) 찾은 GarviToItem이 있으면 TypeCode 로 변환해 추가 (없으면 skip)
                m?.let { TypeCode(it.type, it.name) }
                    ?.let { result.add(it) }
            }
            // Order follows keywordNames; a name with no matching label is dropped, and only the
            // first item per label is used. Example: names {A, X} against labels A, B give one
            // TypeCode.
            result
        }

        // 리스트 로깅(디버깅용)
        Logger2.printDebug("keywordCodeList :: $keywordCodeList")

        // 근무 기간 조건 계산
        val ff = if (workState.value == "SHORT_TERM") {
            //  "SHORT_TERM" 일 때만 기간 조건을 함께 보냄
            arrayOf(
                "ONE_DAY",               // 하루
                "LESS_THAN_ONE_WEEK",    // 일주일 미만
                "ONE_WEEK_TO_ONE_MONTH"  // 일주일~한 달
            ).toList()
        } else {
            // Only SHORT_TERM sends the three duration codes; every other state, including null,
            // sends no duration filter.
            null
        }

        // workState 값이 없으면 빈 문자열
        val s = workState.value ?: ""

        // An empty keyword list goes out as null and a null workState as an empty string; the same
        // ff goes to SavePreferenceAction, and ErrorHandler clears loading on failure.
        repository.saveBelriNex(
            s,
            // 키워드 리스트가 빈 경우 null을 넘김
            keywordCodeList.ifEmpty { null },
            null,
            null,
            ff, // 근무 기간 조건
            SavePreferenceAction(this, ff, function, function1), // 성공 콜백
            ErrorHandler(this, function1) // 실패 콜백
        )
    }
}
