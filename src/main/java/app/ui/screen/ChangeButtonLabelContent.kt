/*
 * Shows the button label: change mode wins over resend mode, and the third label is used when
 * neither flag is set.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import design.theme.Typography
import androidx.compose.material3.Text

@Composable
internal fun ChangeButtonLabelContent(isChangeMode: MutableState<Boolean>, isResendMode: MutableState<Boolean>) {
    Text(
        if (isChangeMode.value) "변경" else if (isResendMode.value) "재전송" else "인증",
        style = Typography.defaultStyle
    )
}
