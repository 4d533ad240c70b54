package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import design.theme.Typography
import app.compose.lambdas.h4_2

@Composable
internal fun ChangeButtonLabelContent(isChangeMode: MutableState<Boolean>, isResendMode: MutableState<Boolean>) {
    // Change mode wins over resend mode; with neither set, the label is "인증".
    h4_2.b(
        if (isChangeMode.value) "변경" else if (isResendMode.value) "재전송" else "인증",
        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
        Typography.defaultStyle
    )
}
