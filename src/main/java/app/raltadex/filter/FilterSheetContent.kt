/*
 * Lays out the filter sheet as one lazy list of eight items: category section, title, region
 * section, divider, job section, footer, salary section and spacer. The function holds no state.
 * The caller owns every selection and receives every edit through the paired change callbacks,
 * which are passed straight through to the sections. No item keys are given, so each item is
 * identified by its position, and reordering calls changes that identity.
 */
package app.raltadex.filter

import androidx.compose.foundation.lazy.LazyListScope
import app.menu.JobTypeInfo

private fun LazyListScope.FilterSheetContent(
    selectedCategories: Set<*>,
    onSelectedCategoriesChange: (Set<*>) -> Unit,
    onCategoryClick: () -> Unit,
    isCategoryExpanded: Boolean,
    selectedRegions: Set<*>,
    onSelectedRegionsChange: (Set<*>) -> Unit,
    onDropdownSearchClick: () -> Unit,
    selectedTab: Int,
    onSelectedTabChange: (Int) -> Unit,
    selectedJobs: Set<*>,
    onSelectedJobsChange: (Set<*>) -> Unit,
    salaryOptions: Set<*>,
    onSalaryOptionsChange: (Set<*>) -> Unit,
    isSalaryOffEnabled: Boolean,
    onSalaryOffChange: (Boolean) -> Unit,
    onJobSectionClick: () -> Unit,
    selectedSalaryTab: Int,
    onSelectedSalaryTabChange: (Int) -> Unit,
    selectedSalaryItems: Set<*>,
    onSelectedSalaryItemsChange: (Set<*>) -> Unit,
    searchQuery: String?,
    onSearchQueryChange: (String) -> Unit,
    searchHint: String?,
    onSearchHintChange: (String) -> Unit,
    isSearchEnabled: Boolean,
    onSearchEnabledChange: (Boolean) -> Unit,
    onDone: () -> Unit
) {
    // The untyped category set is cast to Set<JobTypeInfo>. Note that onCategoryClick becomes
    // onClear and isCategoryExpanded becomes enabled. FilterSectionItem returns content that is
    // invoked at once with this item scope.
    item {
        FilterSectionItem(
            selected = selectedCategories as Set<JobTypeInfo>,
            onChange = onSelectedCategoriesChange,
            onClear = onCategoryClick,
            enabled = isCategoryExpanded
        )(this)
    }
    // Decorative rows take prebuilt content lambdas. Only the sections get fresh lambdas that
    // capture the current arguments.
    item(content = SectionTitleLambda)
    item {
        FilterRegionSection(
            selectedRegions = selectedRegions,
            onSelectedRegionsChange = onSelectedRegionsChange,
            onDropdownSearchClick = onDropdownSearchClick
        )
    }
    item(content = SectionDividerLambda)
    // Besides the job tab and job selection, this section also receives the salary options and the
    // salary-off switch.
    item {
        FilterJobSection(
            selectedTab = selectedTab,
            onSelectedTabChange = onSelectedTabChange,
            selectedJobs = selectedJobs,
            onSelectedJobsChange = onSelectedJobsChange,
            salaryOptions = salaryOptions,
            onSalaryOptionsChange = onSalaryOptionsChange,
            isSalaryOffEnabled = isSalaryOffEnabled,
            onSalaryOffChange = onSalaryOffChange,
            onJobSectionClick = onJobSectionClick
        )
    }
    item(content = SectionFooterLambda)
    // The search query, hint and enabled switch are wired into this salary section, and onDone is
    // passed only here.
    item {
        FilterSalarySection(
            selectedSalaryTab = selectedSalaryTab,
            onSelectedSalaryTabChange = onSelectedSalaryTabChange,
            selectedSalaryItems = selectedSalaryItems,
            onSelectedSalaryItemsChange = onSelectedSalaryItemsChange,
            searchQuery = searchQuery,
            onSearchQueryChange = onSearchQueryChange,
            searchHint = searchHint,
            onSearchHintChange = onSearchHintChange,
            isSearchEnabled = isSearchEnabled,
            onSearchEnabledChange = onSearchEnabledChange,
            onDone = onDone
        )
    }
    item(content = SectionSpacerLambda)
}
