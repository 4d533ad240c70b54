/*
 * Connects each filter MutableState to FilterScreens.FilterRulesContent by passing the current
 * value down and a setter lambda up, so the caller owns all the state. A region change both stores
 * the new set and reports it through onSelectionChanged. The search text and the search type clear
 * each other. Tab selection, salary info and search are routed to FilterUtils with the context.
 */
package app.raltadex.filter

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.menu.JobTypeInfo

/**
 * This is an extension on AnimatedVisibilityScope, so it can only be called from inside an
 * AnimatedVisibility content block, as AlbaFilterSheetBody does.
 */
@Composable
fun AnimatedVisibilityScope.AlbaFilterSheetContent(
    context: Context,
    selectedRegions: MutableState<Set<JobTypeInfo>>,
    selectedTypes: MutableState<Set<TypeOption>>,
    selectedJobs: MutableState<Set<CategoryOption>>,
    selectedWorkDays: MutableState<Set<RegionOption>>,
    salaryLevel: MutableState<Int>,
    selectedBenefits: MutableState<Set<JobOption>>,
    searchQuery: MutableState<String>,
    selectedSearchType: MutableState<String>,
    distanceLevel: MutableState<Int>,
    isRemote: MutableState<Boolean>,
    isUrgent: MutableState<Boolean>,
    onSelectionChanged: (Set<JobTypeInfo>) -> Unit,
    onDismiss: () -> Unit,
    onApply: () -> Unit,
    onReset: () -> Unit,
    hasSelectionChanged: Boolean,
    selectedTabTitle: String
) {
    // A fixed 39 dp top padding pushes the rules content down inside the sheet.
    Box(modifier = Modifier.padding(top = 39.dp)) {

        // Each lambda reads .value when it runs, so onSalaryInfoClick sends the salary level at
        // the time of the tap. The search pair is exclusive: typing a query sets
        // selectedSearchType to "", and picking a type sets searchQuery to "". onResetAllStates
        // empties all five sets, sets both strings to "", sets both levels to 0 and sets both
        // flags to false. It does not call onSelectionChanged, so the region listener is not told
        // that the regions were cleared; onReset is passed separately.
        FilterScreens.FilterRulesContent(
            selectedRegions = selectedRegions.value,
            onRegionChange = { newRegions ->
                selectedRegions.value = newRegions
                onSelectionChanged(newRegions)
            },
            selectedTypes = selectedTypes.value,
            onTypeChange = { selectedTypes.value = it },
            onTabSelected = { FilterUtils.handleTabSelection(context) },
            selectedJobs = selectedJobs.value,
            onJobToggled = { selectedJobs.value = it },
            selectedWorkDays = selectedWorkDays.value,
            onWorkDayToggled = { selectedWorkDays.value = it },
            salaryLevel = salaryLevel.value,
            onSalaryChange = { salaryLevel.value = it },
            onSalaryInfoClick = { FilterUtils.handleSalaryInfo(context, salaryLevel.value) },
            selectedBenefits = selectedBenefits.value,
            onBenefitToggled = { selectedBenefits.value = it },
            searchQuery = searchQuery.value,
            onSearchQueryChanged = { query ->
                searchQuery.value = query
                selectedSearchType.value = ""
            }, selectedSearchType = selectedSearchType.value,
            onSearchTypeChanged = { type ->
                selectedSearchType.value = type
                searchQuery.value = ""
            },
            onSearch = {
                FilterUtils.handleSearch(context)
            },
            distanceLevel = distanceLevel.value,
            onDistanceChange = { distanceLevel.value = it },
            isRemote = isRemote.value,
            onRemoteChange = { isRemote.value = it },
            isUrgent = isUrgent.value,
            onUrgentChange = { isUrgent.value = it },
            onDismiss = onDismiss,
            onReset = onReset,
            onApply = onApply,
            hasSelectionChanged = hasSelectionChanged,
            onResetAllStates = {
                // 한번에 모든 상태 초기화
                selectedRegions.value = emptySet()
                selectedTypes.value = emptySet()
                selectedJobs.value = emptySet()
                selectedWorkDays.value = emptySet()
                selectedBenefits.value = emptySet()
                searchQuery.value = ""
                selectedSearchType.value = ""
                salaryLevel.value = 0
                distanceLevel.value = 0
                isRemote.value = false
                isUrgent.value = false
            },
            selectedTabTitle = selectedTabTitle
        )

    }

}
