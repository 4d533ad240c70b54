/*
 * Clears the selection that belongs to the other tab. On tab 0 it drops the keyword and location;
 * on tab 1 it drops the keyword job types. Any other index changes nothing.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import options.JobOption

// Keeps only the selection that belongs to the current tab.
class KeywordClearEffect(
    val selectedTabIndex: MutableState<Int>,
    val selectedKeyword: MutableState<String?>,
    val selectedLocation: MutableState<String?>,
    val selectedKeywordJobTypes: MutableState<Set<JobOption>>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (selectedTabIndex.value == 0) {
            val keyword = selectedKeyword.value
            // The states are written only when something is actually set. A keyword of "" with a
            // null location is therefore left untouched.
            if (!keyword.isNullOrEmpty() || !selectedLocation.value.isNullOrEmpty()) {
                selectedKeyword.value = null
                selectedLocation.value = null
            }
        } else if (selectedTabIndex.value == 1) {
            // The check avoids writing a new empty set when the selection is already empty.
            if (selectedKeywordJobTypes.value.isNotEmpty()) {
                selectedKeywordJobTypes.value = emptySet()
            }
        }
    }
}
