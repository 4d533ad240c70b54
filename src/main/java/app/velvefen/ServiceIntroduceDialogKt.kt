/*
 * Presents the service-introduction consent step in a Material 3 modal bottom sheet, and lays out
 * a consent panel with a checkbox row and two buttons. ServiceIntroduceDialog owns the sheet
 * state, a coroutine scope and a visibility flag. It hands them, together with its callbacks under
 * new names, to ConsentSheetContent, which draws the sheet's body.
 */
@file:JvmName("ServiceIntroduceDialogKt")

package app.velvefen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ads.ui.Checkbox as ConsentCheckbox
import app.ui.compose.PrimaryButton as AgreeButton
import app.ui.compose.SecondaryButton as LaterButton
import theme.LocalTheme
import theme.Dimens as DesignDimens
import design.theme.Typography as DesignTypography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ServiceIntroduceDialog(
    onDismiss: () -> Unit,
    onAgree: () -> Unit,
    onDisagree: () -> Unit,
    onLater: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // stop in between.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    // Starts false and survives recomposition; ConsentSheetContent gets the state object itself,
    // so it can both read and change it.
    val isDialogVisible = remember { mutableStateOf(false) }
    // Dragging the sheet down or tapping outside it calls onDismiss, the same callback that is
    // also handed to the content below.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalBottomSheetState,
        modifier = Modifier.fillMaxWidth()
    ) {
        // The callbacks are renamed on the way: onAgree becomes onAccept, onLater becomes
        // onDecline and onDisagree becomes onDetailClick.
        ConsentSheetContent(
            coroutineScope = coroutineScope,
            sheetState = modalBottomSheetState,
            onAccept = onAgree,
            onDismiss = onDismiss,
            onDecline = onLater,
            onDetailClick = onDisagree,
            contentVisible = isDialogVisible,
        )
        
    }
    
}

/**
 * Keeps no state of its own: the caller holds isAgreed and receives every toggle through
 * onCheckedChange, so the checkbox, the row tap and the agree button all follow that one value.
 */
@Composable
fun ServiceIntroduceContent(
    isAgreed: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onAgree: () -> Unit,
    onLater: () -> Unit,
    onTermsClick: () -> Unit,
) {
    // Read on each composition; it supplies the text colors and the checked color used below.
    val theme = LocalTheme.current

    // navigationBarsPadding keeps the buttons clear of the system navigation bar, while the white
    // background still reaches under it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .navigationBarsPadding()
    ) {
        Spacer(modifier = Modifier.height(DesignDimens.sectionSpacing))

        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(DesignDimens.contentPadding)
        ) {
            // The \n in the text fixes where the two-line heading breaks.
            Text(
                text = "내 주변 알바를 추천받으려면\n동의해 주세요",
                style = DesignTypography.title,
                color = theme.textPrimary,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Tapping anywhere on the row toggles the consent checkbox
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)
                .clickable { onCheckedChange(!isAgreed) }
                .padding(
                    horizontal = DesignDimens.sectionSpacing,
                    vertical = DesignDimens.rowVerticalPadding
                )
        ) {
            // weight(1f) gives the checkbox and label all the width that the arrow button leaves,
            // which pushes the arrow to the row's end.
            Row(
                horizontalArrangement = Arrangement.spacedBy(DesignDimens.itemSpacing),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f)
            ) {
                // onCheckedChange is passed straight through, so a tap on the box and a tap on the
                // row reach the same callback. The unchecked color is a fixed grey, not a theme
                // color.
                ConsentCheckbox(
                    checked = isAgreed,
                    onCheckedChange = onCheckedChange,
                    checkedColor = theme.primary,
                    uncheckedColor = Color(0xFFC2C6CD)
                )
                Text(
                    text = "(선택) 위치 서비스 이용약관 동의",
                    style = DesignTypography.body,
                    color = theme.textSecondary
                )
            }

            // Keeps a gap between the label group and the arrow even when the label fills its
            // space.
            Spacer(modifier = Modifier.width(DesignDimens.itemSpacing))

            // Only this button calls onTermsClick; a tap elsewhere on the row toggles the checkbox
            // instead.
            IconButton(
                onClick = onTermsClick,
                modifier = Modifier.size(16.dp)
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = null
                )
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DesignDimens.contentPadding)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(DesignDimens.itemSpacing),
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Always enabled, and it takes only its natural width.
                LaterButton(
                    title = "다음에",
                    onClick = onLater
                )

                // Stays disabled until isAgreed is true; weight(1f) gives it all the width left
                // beside the later button.
                AgreeButton(
                    title = "동의할게요",
                    enabled = isAgreed,
                    onClick = onAgree,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}
