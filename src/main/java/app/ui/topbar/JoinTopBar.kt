/*
 * Draws a fixed 56 dp row whose back and close icons can each be left out; with both hidden the
 * row remains as empty space at full height. It keeps no state of its own, and clicks go straight
 * to the caller's lambdas.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The sign-up steps' top bar: a back button on the left and a close button on the right, each optional. */
@Composable
fun JoinTopBar(
    showBackButton: Boolean,
    showCloseButton: Boolean,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        if (showBackButton) {
            IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "뒤로가기") }
        }
        // Weight 1 takes all the width left over, so the close button stays at the right edge even
        // when the back button is hidden.
        Spacer(modifier = Modifier.weight(1f))
        if (showCloseButton) {
            IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, contentDescription = "닫기") }
        }
    }
}
