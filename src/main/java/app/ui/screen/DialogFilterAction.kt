/*
 * A one-argument action whose behavior depends on kind. Kind 0 treats target as a FocusManager and
 * clears focus on a tap, without reading the tap offset. Any other kind returns the negation of
 * target.c().contains(key) for the string argument.
 */
package app.ui.screen

class DialogFilterAction(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val value = target
        when (kind) {
            0 -> {
                val controller = value as androidx.compose.ui.focus.FocusManager
                val event = p1 as androidx.compose.ui.geometry.Offset
                // Passing false asks for a non-forced clear.
                controller.clearFocus(false)
                return Unit
            }

            else -> {
                val source = value as n6.DeepLinkPattern
                val key = p1 as String
                return !source.c().contains(key)
            }
        }
    }
}
