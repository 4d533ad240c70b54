package i3

import androidx.compose.ui.geometry.Offset

/**
 * The empty tap handlers the lowered filter sheet gives detectTapGestures (kind 1 and 2, as the
 * source form's `detectTapGestures { }`): a tap is taken and nothing follows.
 */
class v0_2(private val kind: Int) : (Offset) -> Unit {
    override fun invoke(offset: Offset) = Unit
}

/** The same empty tap handler under its second name. */
typealias w0_2 = v0_2

/** The same empty tap handler under its third name. */
typealias a1_2 = v0_2
