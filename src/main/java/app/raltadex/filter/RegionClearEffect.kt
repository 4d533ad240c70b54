/*
 * Clears the other tab's selection. On tab 0 it empties the regions; on tab 1 it empties the job
 * types. Each set is written only when it is non-empty.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import options.CategoryOption
import options.RegionOption

// Keeps only the selection that belongs to the current tab.
class RegionClearEffect(
    val selectedTabIndex: MutableState<Int>,
    val selectedRegions: MutableState<Set<RegionOption>>,
    val selectedJobTypes: MutableState<Set<CategoryOption>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If the index is 0 but the regions are already empty, the else-if still fails because the
        // index is not 1. Nothing changes in that case.
        if (selectedTabIndex.value == 0 && selectedRegions.value.isNotEmpty()) {
            selectedRegions.value = emptySet()
        } else if (selectedTabIndex.value == 1) {
            if (selectedJobTypes.value.isNotEmpty()) {
                selectedJobTypes.value = emptySet()
            }
        }
    }
}
