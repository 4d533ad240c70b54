/*
 * Copies the initial keyword job types, keyword, location and Pica flag into the shared states,
 * then picks a tab. Tab 1 wins when the keyword or location is non-empty. Tab 0 is chosen when
 * only job types are set. If nothing is set, the tab index is left as it was.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import options.JobOption

// Restores the initial keyword filter and opens the tab that already holds a selection.
class KeywordFilterSyncEffect(
    val initialSelectedJobTypes: Set<JobOption>,
    val initialKeyword: String?,
    val initialLocation: String?,
    val initialShowOnlyPicaEnabled: Boolean,
    val selectedKeywordJobTypes: MutableState<Set<JobOption>>,
    val selectedKeyword: MutableState<String?>,
    val selectedLocation: MutableState<String?>,
    val showOnlyPicaEnabled: MutableState<Boolean>,
    val selectedTabIndex: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        selectedKeywordJobTypes.value = initialSelectedJobTypes
        selectedKeyword.value = initialKeyword
        selectedLocation.value = initialLocation
        showOnlyPicaEnabled.value = initialShowOnlyPicaEnabled
        // An empty string counts as no selection. For example, keyword "" with location "A"
        // selects tab 1, while keyword "" with a null location falls through to the job-type
        // check.
        if (!initialKeyword.isNullOrEmpty() || !initialLocation.isNullOrEmpty()) {
            selectedTabIndex.value = 1
        } else if (initialSelectedJobTypes.isNotEmpty()) {
            selectedTabIndex.value = 0
        }
    }
}
