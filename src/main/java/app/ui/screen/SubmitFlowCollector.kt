package app.ui.screen

import androidx.compose.runtime.MutableState
import c2.a0_2
import kotlinx.coroutines.flow.FlowCollector

class SubmitFlowCollector(
    private val focusState: a0_2,
    private val isLoading: MutableState<Boolean>,
    private val isFocused: MutableState<Boolean>,
    private val isReadOnly: MutableState<Boolean>
) : FlowCollector<Unit> {

    /**
     * Every emission resets all three flags to false, then calls a0_2.a; repeated emissions leave
     * the same state.
     */
    override suspend fun emit(value: Unit) {
        isLoading.value = false
        isFocused.value = false
        isReadOnly.value = false
        a0_2.a(focusState)
    }
}
