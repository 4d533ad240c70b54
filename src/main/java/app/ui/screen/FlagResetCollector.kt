/*
 * Sets the shared visibility flag to false on each emission; the emitted Unit is ignored.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class FlagResetCollector(private val isVisible: MutableState<Boolean>) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        isVisible.value = false
    }
}
