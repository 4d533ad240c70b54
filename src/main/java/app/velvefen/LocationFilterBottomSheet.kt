/*
 * Draws a full-screen scrim with a single confirm button pinned to its bottom centre. JvmName
 * keeps the file's Java class named LocationFilterBottomSheetKt for Java callers.
 */
@file:JvmName("LocationFilterBottomSheetKt")

package app.velvefen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.compose.PrimaryButton
import theme.Dimens

/**
 * The confirm step over the main screen (the main coach mark's overlay): the screen beneath is
 * dimmed and takes no taps, and the button at the bottom confirms.
 */
@Composable
fun ConfirmButton(onClick: () -> Unit) {
    // The empty clickable with no indication consumes taps without a ripple, so only the button
    // gives feedback. The interaction source is remembered so it survives recomposition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {},
        contentAlignment = Alignment.BottomCenter,
    ) {
        // navigationBarsPadding lifts the button above the system navigation bar before the
        // content padding is added around it.
        PrimaryButton(
            "확인",
            onClick,
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(Dimens.contentPadding),
        )
    }
}
