/*
 * Keeps a shared isSearchTabEmpty flag equal to whether the active tab has nothing chosen. It
 * recomputes when the tab, the categories or either search tag changes.
 */
package app.raltadex.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import options.JobOption

@Composable
internal fun FilterEmptyCheckEffect(
    selectedTab: Int,
    selectedCategories: Set<JobOption>,
    searchTagKey: String?,
    searchTagArea: String?,
    isSearchTabEmpty: MutableState<Boolean>
) {
    LaunchedEffect(selectedTab, selectedCategories, searchTagKey, searchTagArea) {
        val isEmpty = if (selectedTab == 0) {
            selectedCategories.isEmpty()
        } else {
            // A non-zero tab counts as empty only when both the tag key and the area are null or
            // empty. One filled value makes it non-empty.
            searchTagKey.isNullOrEmpty() && searchTagArea.isNullOrEmpty()
        }

        // Keeps the flag in step with the current selection.
        if (isSearchTabEmpty.value != isEmpty) {
            isSearchTabEmpty.value = isEmpty
        }
    }
}
