/*
 * Suspend block that does the same for BannerOption tags, imported as TagOption: the given set
 * becomes the state's value when it runs.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState
import options.BannerOption as TagOption
import kotlinx.coroutines.CoroutineScope

class SetSelectedTagsSetCoroutine(
    private val selected: Set<TagOption>,
    private val state: MutableState<Set<TagOption>>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        state.value = selected
    }
}
