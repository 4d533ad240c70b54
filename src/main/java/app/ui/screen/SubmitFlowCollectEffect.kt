package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import c2.a0_2
import t40.v0_2

@Composable
fun SubmitFlowCollectEffect(
    submitFlow: v0_2<Unit>?,
    isLoading: MutableState<Boolean>,
    focusState: a0_2,
    isFocus: MutableState<Boolean>,
    isReadOnly: MutableState<Boolean>
) {
    // A new flow instance cancels the previous collection; a null flow collects nothing.
    LaunchedEffect(submitFlow) {
        submitFlow?.collect(SubmitFlowCollector(focusState, isLoading, isFocus, isReadOnly))
    }
}
