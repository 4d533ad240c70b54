/*
 * Applies the job filter sheet's selections. Chosen job types become category and industry code
 * pairs through GarviToRepository lookups, and these and the other selections are written into the
 * campaign repository's filterHome common condition, which is then submitted. isProcessing is a
 * shared busy flag that is set before any work and cleared in either result callback, so a second
 * tap during a request is ignored. On success the owner is told which title was applied, and the
 * caller's onComplete runs.
 */
package app.jobfilter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.garvito.GarviToRepository
import app.functions.FilterApplyCallback
import app.menu.JobTypeInfo
import options.CategoryOption
import options.JobOption
import options.BannerOption as PeriodOption
import options.RegionOption
import filter.FilterHome.Part

class FilterApplyAction(
    private val owner: CoachMarkContext,
    private val isProcessing: MutableState<Boolean>,
    private val flag: State<Boolean?>,
    private val title: String?,
) : FilterApplyCallback {

    override fun onApply(
        selectedJobTypes: Set<JobTypeInfo>,
        selectedPeriods: Set<PeriodOption>,
        selectedSchedules: Set<CategoryOption>,
        selectedWorkingDays: Set<RegionOption>,
        selectedWorkingTimes: Set<JobOption>,
        fromTime: String?,
        toTime: String?,
        isNegotiate: Boolean?,
        isNegotiateTime: Boolean?,
        onComplete: () -> Unit,
    ) {
        val viewModel = owner.viewModel

        // ✅ 중복 요청 가드
        if (isProcessing.value) return
        isProcessing.value = true

        val excludeBar = flag.value!!

        // On success this notifies the owner with the sheet title, runs the caller's completion,
        // then releases the guard.
        val onResult: () -> Unit = {
            owner.onFilterApplied(title)
            onComplete()
            isProcessing.value = false
        }

        // On failure only the guard is released, and neither onFilterApplied nor onComplete is
        // called.
        val onError: (Throwable) -> Unit = {
            isProcessing.value = false
        }

        // 조건 업데이트
        val garviTo = GarviToRepository()
        // 카테고리 옵션
        val categoryList = garviTo.getEntries("JOB_INDUSTRY_CATEGORY") ?: emptyList()
        // 업종 옵션
        val industryList = garviTo.getEntries("JOB_INDUSTRY") ?: emptyList()
        // Each job type maps to one Part by matching names, then looking up the matched code again
        // for its mappingCode. A sub-item such as "X 전체", which FilterLoadAction puts first under
        // each tab, yields a null industry code, so the Part carries only the category. A failed
        // lookup also leaves that field null instead of dropping the Part.
        val parts = selectedJobTypes.map { jobType ->
            val findCategory = categoryList.find { item -> item.name == jobType.category }
            val jobCategory = findCategory?.code?.let { garviTo.getDetailByCode("JOB_INDUSTRY_CATEGORY", it)?.mappingCode }

            val findIndustry = if (jobType.subCategory.contains("전체")) null else industryList.find { item -> item.name == jobType.subCategory }
            val jobIndustry = findIndustry?.code?.let { garviTo.getDetailByCode("JOB_INDUSTRY", it)?.mappingCode }

            Part(
                categoryCode = jobCategory,
                code = jobIndustry
            )
        }

        viewModel.campaignRepository.updateParts(ArrayList(parts))
        viewModel.campaignRepository.filterHome.condition?.commonCondition?.excludeBar = excludeBar
        // Empty selections are stored as null instead of an empty list, and blank times below are
        // handled the same way. Each assignment is skipped silently when condition or
        // commonCondition is null.
        viewModel.campaignRepository.filterHome.condition?.commonCondition?.workPeriodTypes = selectedPeriods.takeIf { it.isNotEmpty() }?.map { it.code }
        viewModel.campaignRepository.filterHome.condition?.commonCondition?.workWeekTypes = selectedSchedules.takeIf { it.isNotEmpty() }?.map { it.code }
        viewModel.campaignRepository.filterHome.condition?.commonCondition?.workDayTypes = selectedWorkingDays.takeIf { it.isNotEmpty() }?.map { it.code }
        viewModel.campaignRepository.filterHome.condition?.commonCondition?.excludeNegoWorkWeek = isNegotiate
        viewModel.campaignRepository.filterHome.condition?.commonCondition?.workTimeTypes = selectedWorkingTimes.takeIf { it.isNotEmpty() }?.map { it.code }
        viewModel.campaignRepository.filterHome.condition?.commonCondition?.startWorkTime = fromTime?.takeIf { it.isNotEmpty() }
        viewModel.campaignRepository.filterHome.condition?.commonCondition?.endWorkTime = toTime?.takeIf { it.isNotEmpty() }
        viewModel.campaignRepository.filterHome.condition?.commonCondition?.excludeNegoWorkTime = isNegotiateTime

        // Submission comes after every field is written, so it sends the values from this call.
        viewModel.campaignRepository.submitFilterHome(
            onSuccess = onResult,
            onError = onError
        )
    }
}
