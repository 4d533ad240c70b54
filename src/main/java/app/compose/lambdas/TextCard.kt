/*
 * Lays out a popup in p1 whose content is a remembered TextContent for text; when p2.y returns
 * false it calls p2.k() instead.
 */
package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.compose.ComposableLambdas
import app.functions.TriFunction

class TextCard(val text: String) : TriFunction<PopupScope, Composer, Int, Unit> {
    override fun invoke(p1: PopupScope, p2: Composer, changed: Int) {
        var flags = changed
        // When bits 6 of changed are unset, they are filled here. Bit 8 of changed selects whether
        // p2.n or p2.G checks p1, and a true result sets 4, otherwise 2.
        if (changed and 6 == 0) {
            val scopeChanged = if (changed and 8 == 0) p2.n(p1) else p2.G(p1)
            flags = flags or if (scopeChanged) 4 else 2
        }
        if (p2.y(flags and 1, flags and 0x13 != 18)) {
            PopupLayout.popup(
                p1, null, 0.0f, null, 0L, 0L, 0.0f, 0.0f,
                ComposableLambdas.rememberLambda(-999924215, TextContent(text), p2),
                p2,
                flags and 0xe or 0x30000000
            )
        } else {
            p2.k()
        }
    }
}
