package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.FlowCollector

class SubmitFlowCollector(
    private val focusState: FocusManager,
    private val isLoading: MutableState<Boolean>,
    private val isFocused: MutableState<Boolean>,
    private val isReadOnly: MutableState<Boolean>
) : FlowCollector<Unit> {

    /**
     * Every emission resets all three flags to false, then calls clearFocus; repeated emissions leave
     * the same state.
     */
    override suspend fun emit(value: Unit) {
        isLoading.value = false
        isFocused.value = false
        isReadOnly.value = false
        focusState.clearFocus()
    }
}
