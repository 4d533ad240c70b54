/*
 * Suspend block that writes its fixed Boolean into the given state each time it runs, for use as
 * an effect body.
 */
package app.raltadex.filter

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class SetBooleanStateCoroutine(
    private val value: Boolean,
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        state.value = value
    }
}
