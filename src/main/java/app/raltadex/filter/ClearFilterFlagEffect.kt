/*
 * Clears a shared fallback-feedback flag once the selection for the active tab becomes empty. It
 * rechecks whenever the tab or either selection set changes.
 */
package app.raltadex.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import options.CategoryOption
import options.RegionOption

@Composable
internal fun ClearFilterFlagEffect(
    selectedTab: Int,
    selectedCategories: Set<CategoryOption>,
    selectedRegions: Set<RegionOption>,
    fallbackFeedbackVisible: MutableState<Boolean>
) {
    LaunchedEffect(selectedTab, selectedCategories, selectedRegions) {
        // Tab 0 reads the categories, and any other tab value reads the regions.
        val selection = if (selectedTab == 0) selectedCategories else selectedRegions
        if (selection.isEmpty() && fallbackFeedbackVisible.value) {
            fallbackFeedbackVisible.value = false
        }
    }
}
