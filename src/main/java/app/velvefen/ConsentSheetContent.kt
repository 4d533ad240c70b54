/*
 * Builds the body of a consent bottom sheet by wiring ServiceIntroduceContent's callbacks: the
 * boolean it shows is read from and written back to contentVisible, and both the accept and
 * decline lambdas first hide the sheet in the given scope, then report the choice followed by
 * onDismiss once that hide job ends.
 */
package app.velvefen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.ConsentSheetContent(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onAccept: () -> Unit,
    onDismiss: () -> Unit,
    onDecline: () -> Unit,
    onDetailClick: () -> Unit,
    contentVisible: MutableState<Boolean>,
) {
    // Reading .value during composition subscribes this content to contentVisible, so writes from
    // the second argument recompose it.
    val checked = contentVisible.value
    ServiceIntroduceContent(
        checked,
        { contentVisible.value = it },
        {
            // Hide the sheet first, then report the choice
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion fires on normal finish and on cancellation alike, so onAccept
                // and then onDismiss still run if the hide animation is interrupted.
                onAccept()
                onDismiss()
            }
        },
        {
            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                onDecline()
                onDismiss()
            }
        },
        onDetailClick,
    )
}
