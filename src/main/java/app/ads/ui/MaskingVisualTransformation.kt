/*
 * Shows typed text as bullets, leaving only the character at visibleIndex readable.
 */
package app.ads.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskingVisualTransformation(val visibleIndex: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        val masked = buildString {
            original.forEachIndexed { index, _ ->
                append(if (index == visibleIndex) original[index] else '•')
            }
        }
        // Masking swaps characters one for one, so the lengths match and the identity mapping
        // keeps cursor positions correct. An index outside the text masks everything.
        return TransformedText(AnnotatedString(masked), OffsetMapping.Identity)
    }
}
