/*
 * Formats a raw digit string as a dashed phone number for display only, leaving the stored text
 * unchanged, and maps cursor offsets between the two forms so the caret accounts for the inserted
 * dashes.
 */
package app.ui.screen

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

// Shows up to 11 digits as 3-4-4 groups separated by dashes.
class PhoneVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Characters past the 11th are dropped from the display only.
        val trimmed = if (text.text.length > 11) text.text.substring(0, 11) else text.text

        val formatted = when {
            trimmed.length <= 3 -> trimmed
            trimmed.length <= 7 -> {
                val a = trimmed.substring(0, 3)
                val b = trimmed.substring(3)
                "$a-$b"
            }
            else -> {
                val a = trimmed.substring(0, 3)
                val b = trimmed.substring(3, 7)
                val c = trimmed.substring(7)
                "$a-$b-$c"
            }
        }

        val offsetMapping = object : OffsetMapping {

            // Adds one for each dash before the offset: original 5 maps to 6 and original 8 maps
            // to 10, with results clamped to the formatted length.
            override fun originalToTransformed(offset: Int): Int {
                val transformedOffset = when {
                    offset <= 3 -> offset
                    offset <= 7 -> offset + 1
                    else -> offset + 2
                }
                return if (transformedOffset > formatted.length) formatted.length else transformedOffset
            }

            // Reverses the mapping above: transformed 4, just after the first dash, maps to 3 and
            // transformed 9 maps to 7; results are clamped to the trimmed length.
            override fun transformedToOriginal(offset: Int): Int {
                val original = when {
                    offset <= 3 -> offset
                    offset <= 8 -> offset - 1
                    else -> offset - 2
                }
                return if (original > trimmed.length) trimmed.length else original
            }
        }

        return TransformedText(AnnotatedString(formatted), offsetMapping)
    }
}
