/*
 * Collects the result flow and hides the view on each emission. A new flow restarts collection,
 * and null collects nothing.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun ResultFlowCollectEffect(
    resultFlow: SharedFlow<Unit>?,
    isVisible: MutableState<Boolean>
) {
    LaunchedEffect(resultFlow) {
        resultFlow?.collect(FlagResetCollector(isVisible))
    }
}
