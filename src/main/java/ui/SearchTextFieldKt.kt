/*
 * Wraps the app's TextField at full width with maxLines 2, passing placeholder, current text and
 * change callback positionally.
 */
package ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ads.ui.TextField

@Composable
fun SearchTextField(
    text: String,
    onTextChanged: (String) -> Unit,
    placeholder: String
) {
    TextField(
        placeholder,
        text,
        onTextChanged,
        Modifier.fillMaxWidth(),
        maxLines = 2
    )
}
