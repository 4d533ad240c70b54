/*
 * Copies the saved common condition into the view model's five selection sets, then calls
 * onLoaded. Parts are named through the category and industry entries of a fresh
 * GarviToRepository, and work-condition codes become option objects.
 */
package filter

import app.garvito.GarviToRepository
import app.main.viewmodel.MainViewModel
import app.menu.JobTypeInfo
import options.BannerOption
import options.CategoryOption
import options.JobOption
import options.RegionOption

/**
 * The main filter popup's display data has arrived (kind 1): it is in the view model's campaign
 * repository now. The saved conditions become the popup's chosen values (a part by its category's
 * and job type's names, as FilterApplyAction maps them back; the other conditions by their codes,
 * for which the tree holds no names), and the popup callback runs.
 */
class FilterResultHandler(val kind: Int, val viewModel: MainViewModel, val onLoaded: () -> Unit) : () -> Unit {
    override fun invoke() {
        val condition = viewModel.campaignRepository.filterHome.condition?.commonCondition
        if (condition != null) {
            val garviTo = GarviToRepository()
            // A null entry list becomes empty, which drops every part below instead of failing.
            val categories = garviTo.getEntries("JOB_INDUSTRY_CATEGORY") ?: emptyList()
            val industries = garviTo.getEntries("JOB_INDUSTRY") ?: emptyList()
            viewModel.categorySet.value = condition.parts.orEmpty().mapNotNull { part ->
                val category = categories.find { it.foreignMappings?.firstOrNull()?.mappingCode == part.categoryCode }
                // Only each category's first foreign mapping is compared, and mapNotNull drops any
                // part with no matching category.
                val name = category?.name ?: return@mapNotNull null
                // A part without an industry code is the whole category, the "X 전체" entry.
                val industry = part.code?.let { code ->
                    industries.find { it.parentCode == category.code && it.foreignMappings?.firstOrNull()?.mappingCode == code }
                }
                // For example, category A with an industry code matching B gives (A, B); no code,
                // or a code matching no industry under A, gives (A, "A 전체").
                JobTypeInfo(name, industry?.name ?: "$name 전체")
            }.toSet()
            // A null list gives an empty set, so earlier selections for that condition are
            // cleared, not kept.
            viewModel.bannerSet.value = condition.workPeriodTypes.orEmpty().map { BannerOption(it, it) }.toSet()
            viewModel.eventSet.value = condition.workWeekTypes.orEmpty().map { CategoryOption(it, it) }.toSet()
            viewModel.popularSet.value = condition.workDayTypes.orEmpty().map { RegionOption(it, it) }.toSet()
            viewModel.recentSet.value = condition.workTimeTypes.orEmpty().map { JobOption(it, it) }.toSet()
        }
        onLoaded()
    }
}
