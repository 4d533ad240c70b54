/*
 * Acts as a text field's decoration box: it draws a grey hint while the shared query is empty and
 * always draws the field's own inner text field.
 */
package app.obvolio

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import design.theme.Typography

class PlaceholderFieldDecorator(
    private val query: MutableState<String>,
) {
    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit,
    ) {
        // Shows the hint only while nothing has been typed
        if (query.value.isEmpty()) {
            Text(
                text = "하고 싶은 일 입력",
                style = TextStyle(
                    color = Color(0xFFAFB5BE),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = Typography.fontFamily,
                    lineHeight = 22.sp,
                ),
            )
        }
        // This call sits outside the if, so the editable field is drawn whether or not the hint
        // shows; leaving it out would leave nothing to type into.
        innerTextField()
    }

}
