/*
 * Gates an action on whether nine pieces of filter state still match a snapshot taken earlier:
 * three job sets, regions, jobs, search query, tag name and two switches.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState

// Runs onClick only while every value still equals its expected one; otherwise raises isAllowedToPop.
private fun FilterChangedCheck(
    expectedJobMorning: Set<*>,
    expectedJobAfternoon: Set<*>,
    expectedJobNight: Set<*>,
    expectedSelectedRegions: Set<*>,
    expectedIsSearchSwitchEnabled: Boolean,
    expectedSelectedJobs: Set<*>,
    expectedSearchQuery: String?,
    expectedTagName: String?,
    expectedIsSalarySwitchEnabled: Boolean,
    jobMorning: MutableState<Set<*>>,
    jobAfternoon: MutableState<Set<*>>,
    jobNight: MutableState<Set<*>>,
    selectedRegions: MutableState<Set<*>>,
    isSearchSwitchEnabled: MutableState<Boolean>,
    selectedJobs: MutableState<Set<*>>,
    searchQuery: MutableState<String?>,
    tagName: MutableState<String?>,
    isSalarySwitchEnabled: MutableState<Boolean>,
    isAllowedToPop: MutableState<Boolean>,
    onClick: () -> Unit
) {
    // Sets are compared by equality of contents, so {A, B} matches {B, A}. Nullable strings match
    // only when both are null or both are equal. The chain stops at the first mismatch.
    if (
        jobMorning.value == expectedJobMorning &&
        jobAfternoon.value == expectedJobAfternoon &&
        jobNight.value == expectedJobNight &&
        selectedRegions.value == expectedSelectedRegions &&
        isSearchSwitchEnabled.value == expectedIsSearchSwitchEnabled &&
        selectedJobs.value == expectedSelectedJobs &&
        searchQuery.value == expectedSearchQuery &&
        tagName.value == expectedTagName &&
        isSalarySwitchEnabled.value == expectedIsSalarySwitchEnabled
    ) {
        onClick()
    } else {
        // This function only ever sets isAllowedToPop to true, and leaves it untouched when
        // everything matches.
        isAllowedToPop.value = true
    }
}
