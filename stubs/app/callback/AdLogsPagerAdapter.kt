package app.callback

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density

/**
 * Stand-in for Compose foundation's plain-text modifier node (TextStringSimpleNode, internal to
 * androidx.compose.foundation): its text and layout parameters, the substitution shown in place of
 * the text, and the layout node (for its density).
 */
open class AdLogsPagerAdapter(
    var text: String,
    var style: TextStyle,
    var fontFamilyResolver: FontFamily.Resolver,
    var overflow: TextOverflow,
    var softWrap: Boolean,
    var maxLines: Int,
    var minLines: Int,
    private val layoutNode: LayoutNode,
) {
    var substitution: TextSubstitution? = null

    fun requireLayoutNode(): LayoutNode = layoutNode

    class LayoutNode(val density: Density)

    /** The original text, the text shown in its place, and the cache laying out the latter. */
    class TextSubstitution(val original: String, var substitution: String) {
        var layoutCache: ErrorConsumer? = null
    }
}
