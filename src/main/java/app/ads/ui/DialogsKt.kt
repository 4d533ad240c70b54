/*
 * Shows a modal confirmation dialog: ConfirmationDialog opens a platform Dialog, and DialogContent
 * lays out a rounded card with an optional title, body text and a row of buttons. The cancel
 * button, when present, calls onDismissRequest, and the primary button calls onConfirmation.
 * Closing the dialog is left to the caller, by removing it from composition. The card's width
 * comes from the screen width rather than the platform default.
 */
@file:JvmName("DialogsKt")

package app.ads.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.compose.PrimaryButton
import app.ui.compose.SecondaryButton
import theme.LocalTheme
import theme.buttonSpacing
import theme.contentPadding
import theme.contentVerticalPadding
import theme.dialogCornerRadius
import theme.textMontserratBold17Point5
import theme.textMontserratMedium13Point5
import theme.textSpacing

@Composable
internal fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    confirmText: String?,
    cancelText: String? = null,
) {
    // Back press and outside taps are turned off, so in this code the cancel button is the only
    // path that calls onDismissRequest. The platform default width is also turned off, so the
    // padding in DialogContent sets the width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        DialogContent(onDismissRequest, onConfirmation, dialogTitle, dialogText, confirmText, cancelText)
    }
}

@Composable
internal fun DialogContent(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    confirmText: String?,
    cancelText: String?
) {
    val colors = LocalTheme.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // Limits the dialog to 400dp wide while keeping at least 32dp on each side
    val dialogWidth = ((screenWidth - screenWidth.dp.coerceAtMost(400.dp).value) / 2).dp.coerceAtLeast(32.dp)
    // Worked numbers: on a 360dp screen the cap leaves (360 - 360) / 2 = 0, which is raised to
    // 32dp, so the card is 296dp wide. On an 800dp screen each side gets (800 - 400) / 2 = 200dp
    // of padding, so the card is 400dp wide.
    Box(modifier = Modifier.fillMaxWidth().padding(horizontal = dialogWidth)) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dialogCornerRadius))
                .background(colors.background)
        ) {
            // Adds contentPadding of empty space above the text, on top of the vertical padding of
            // the column that follows.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(contentPadding)
                    .background(colors.background)
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = contentPadding, vertical = contentVerticalPadding)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(textSpacing)
                ) {
                    // An empty title is skipped, so spacedBy adds no gap before the body text.
                    if (dialogTitle.isNotEmpty()) {
                        Text(
                            dialogTitle,
                            style = textMontserratBold17Point5.copy(
                                color = colors.textPrimary
                            )
                        )
                    }
                    Text(
                        dialogText,
                        style = textMontserratMedium13Point5.copy(
                            color = colors.textSecondary
                        )
                    )
                }
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
                horizontalArrangement = Arrangement.spacedBy(buttonSpacing)
            ) {
                // Every button has weight 1, so with a cancel button each takes half the row minus
                // buttonSpacing, and without one the confirm button fills the row.
                val buttonModifier = Modifier.weight(1f)
                // A null cancelText leaves a single confirm button.
                if (cancelText != null) {
                    SecondaryButton(
                        title = cancelText,
                        onClick = onDismissRequest,
                        modifier = buttonModifier,
                    )
                }
                PrimaryButton(
                    title = confirmText,
                    onClick = onConfirmation,
                    modifier = buttonModifier,
                )
            }
        }
    }
}
