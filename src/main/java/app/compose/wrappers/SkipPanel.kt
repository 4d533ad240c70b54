/*
 * Stateless: it draws from its two parameters and the theme and only reports taps through
 * onSkipTapped.
 */
package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.Dimens
import theme.LocalTheme

/**
 * The intro screen's 56dp top bar: an accent dot on the left when showDot is set, and a skip link
 * on the right that calls onSkipTapped.
 */
@Composable
fun drawPanel(showDot: Boolean, onSkipTapped: () -> Unit) {
    // Full width and a fixed 56dp high, with side padding from Dimens.horizontalPadding.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = Dimens.horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showDot) {
            Box(Modifier.size(8.dp).background(LocalTheme.current.accent, CircleShape))
        }
        // The weighted Spacer takes all remaining width, so the skip link stays at the right edge
        // whether or not the dot is drawn.
        Spacer(Modifier.weight(1f))
        // Only the label is clickable, so the tap area is the size of the text itself.
        Text("건너뛰기", Modifier.clickable { onSkipTapped() }, color = LocalTheme.current.textPrimary)
    }
}
