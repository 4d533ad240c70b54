/*
 * Copies the initial job types, regions and Pica flag into the shared `MutableState` holders, then
 * picks which tab to show. It is a suspend function object, so it can be passed wherever a
 * `suspend (CoroutineScope) -> Unit` block is expected. The scope argument is never used.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import options.CategoryOption
import options.RegionOption

// Restores the initial filter selection and opens the tab that already holds a selection.
class FilterSyncEffect(
    val initialSelectedJobTypes: Set<CategoryOption>,
    val initialSelectedRegions: Set<RegionOption>,
    val initialShowOnlyPicaEnabled: Boolean,
    val selectedJobTypes: MutableState<Set<CategoryOption>>,
    val selectedRegions: MutableState<Set<RegionOption>>,
    val showOnlyPicaEnabled: MutableState<Boolean>,
    val selectedTabIndex: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        selectedJobTypes.value = initialSelectedJobTypes
        selectedRegions.value = initialSelectedRegions
        showOnlyPicaEnabled.value = initialShowOnlyPicaEnabled
        // Regions are checked first, so if both sets are non-empty, tab 1 opens. If both are
        // empty, `selectedTabIndex` keeps its current value.
        if (initialSelectedRegions.isNotEmpty()) {
            selectedTabIndex.value = 1
        } else if (initialSelectedJobTypes.isNotEmpty()) {
            selectedTabIndex.value = 0
        }
    }
}
