/*
 * A click handler that sets the shared selection to toggle(current set, item).
 */
package app.obvolio

import androidx.compose.runtime.MutableState
import app.menu.JobTypeInfo

class ToggleSelectionAction(
    private val item: JobTypeInfo,
    private val selectedItems: MutableState<Set<JobTypeInfo>>
) : Function0<Unit> {
    override fun invoke() {
        selectedItems.value = toggle(selectedItems.value, item)
    }

}
