/*
 * Draws a full-screen black scrim at 30% opacity inside an animated-visibility scope, and calls
 * onDismiss when it is tapped.
 */
package app.raltadex.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
private fun AnimatedVisibilityScope.AnimatedSheetContent(onDismiss: () -> Unit) {
    // The interaction source is remembered so it survives recomposition. With indication set to
    // null, a tap on the scrim shows no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onDismiss() }
            )
    )
}
