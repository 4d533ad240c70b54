package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import t40.v0_2

@Composable
fun ResultFlowCollectEffect(
    resultFlow: v0_2<Unit>?,
    isVisible: MutableState<Boolean>
) {
    // A new flow instance cancels the previous collection; a null flow collects nothing.
    LaunchedEffect(resultFlow) {
        resultFlow?.collect(FlagResetCollector(isVisible))
    }
}
