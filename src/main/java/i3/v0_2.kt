/*
 * Lets a pointer area register for taps without reacting, since invoking it returns Unit at once.
 */
package i3

import androidx.compose.ui.geometry.Offset

/**
 * The empty tap handlers the lowered filter sheet gives detectTapGestures (kind 1 and 2, as the
 * source form's `detectTapGestures { }`): a tap is taken and nothing follows.
 */
class v0_2(private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = Unit
}
