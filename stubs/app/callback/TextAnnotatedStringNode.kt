package app.callback

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/**
 * Stand-in for Compose foundation's annotated-text modifier node (TextAnnotatedStringNode, internal
 * to androidx.compose.foundation) with the obfuscated members the lowered code reads: its style
 * (o0), its colour override (y0) and its layout cache (U1()).
 */
open class TextAnnotatedStringNode(@JvmField var o0: TextStyle) {
    @JvmField
    var y0: ColorSource? = null
    private val layoutCache = LayoutCache()

    fun U1(): LayoutCache = layoutCache

    /** The node's last text layout, null before the first measure. */
    open class LayoutCache {
        var layoutResult: TextLayoutResult? = null
    }

    /** Gives the override colour as its packed value. */
    fun interface ColorSource {
        fun a(): Long
    }
}
