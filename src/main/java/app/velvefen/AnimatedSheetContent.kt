package app.velvefen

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

/**
 * [AnimatedVisibility] 안에서 보여지는 반투명 검정 배경입니다.
 * 배경을 누르면 클릭 효과 없이 [onDismissRequest]가 호출됩니다.
 *
 * @param onDismissRequest 배경을 눌렀을 때 호출되는 콜백
 */
@Composable
fun AnimatedVisibilityScope.AnimatedSheetContent(
    onDismissRequest: () -> Unit,
) {
    // Passing this source with indication = null gives the scrim no ripple when tapped.
    val interactionSource = remember { MutableInteractionSource() }
    val onClick = remember { { onDismissRequest() } }

    // Full-size scrim at 50% black. A tap anywhere on it requests dismissal through the remembered
    // onClick.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
    )
}
