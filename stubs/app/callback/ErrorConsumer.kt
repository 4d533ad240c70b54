package app.callback

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density

/**
 * Stand-in for Compose foundation's paragraph layout cache (ParagraphLayoutCache, internal to
 * androidx.compose.foundation): keeps the text and its layout parameters, the change flags and
 * whether a new layout is due.
 */
open class ErrorConsumer(
    var text: String,
    var style: TextStyle,
    var fontFamilyResolver: FontFamily.Resolver,
    var overflow: TextOverflow,
    var softWrap: Boolean,
    var maxLines: Int,
    var minLines: Int,
) {
    var changeFlags: Long = 0L
    var density: Density? = null
        private set
    var dirty = true
        private set

    fun setDensity(value: Density?) {
        if (density != value) {
            density = value
            markDirty()
        }
    }

    fun markDirty() {
        dirty = true
    }
}
