/*
 * Two buttons, each a fixed 52 dp high, that take their colours from LocalTheme: the filled one
 * uses the palette's primary as its container and the outlined one uses textPrimary for its label.
 * Under a provider such as AppTheme they follow the app's palette; elsewhere they get LocalTheme's
 * default.
 */
package app.ui.compose

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalTheme

/**
 * The screens' filled action button: the title on the palette's primary colour; a disabled button
 * ignores taps.
 */
@Composable
fun PrimaryButton(title: String?, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(
        onClick = { onClick?.invoke() },
        modifier = modifier.height(52.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = LocalTheme.current.primary),
    ) {
        // A null title shows as empty text rather than failing.
        Text(title.orEmpty())
    }
}

/** The outlined companion of [PrimaryButton], for the secondary choice (e.g. cancel). */
@Composable
fun SecondaryButton(title: String?, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    OutlinedButton(onClick = onClick, modifier = modifier.height(52.dp), enabled = enabled) {
        Text(title.orEmpty(), color = LocalTheme.current.textPrimary)
    }
}
