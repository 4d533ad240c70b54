/*
 * Wraps a Material 3 Button at a fixed 52 dp height around a single Text, passing the click
 * handler and enabled state through unchanged; while enabled is false, taps do not reach onClick.
 */
package app.ui.button

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The full-width button at the bottom of a sign-up step ("다음"); disabled until the step's input is complete. */
@Composable
fun BottomButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Button(onClick = onClick, modifier = modifier.height(52.dp), enabled = enabled) {
        Text(text)
    }
}
