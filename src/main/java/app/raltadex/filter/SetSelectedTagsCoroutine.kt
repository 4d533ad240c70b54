/*
 * Suspend block that, when run, makes the given set of job types the state's value, assigning that
 * same set reference.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState
import app.menu.JobTypeInfo
import kotlinx.coroutines.CoroutineScope

class SetSelectedTagsCoroutine(
    private val selected: Set<JobTypeInfo>,
    private val state: MutableState<Set<JobTypeInfo>>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        state.value = selected
    }
}
