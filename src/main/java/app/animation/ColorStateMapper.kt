/*
 * Maps a BaseViewModel state, by ordinal, to a ColorValue: visibleValue for ordinal 1,
 * ColorValue.Default otherwise.
 */
package app.animation

import graphics.ColorValue

class ColorStateMapper(
    val visibleValue: ColorValue?,
    val messages: WebViewMessages,
    val session: AdSession
) : (BaseViewModel) -> ColorValue {

    override fun invoke(state: BaseViewModel): ColorValue {
        // Only the second state carries a value; the others fall back to the default.
        val value: ColorValue? = when (state.ordinal) {
            // Ordinals 0 and 2 call data() on both messages and session, in opposite order, then
            // yield null.
            0 -> {
                messages.data()
                session.data()
                null
            }
            1 -> visibleValue
            2 -> {
                session.data()
                messages.data()
                null
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // A null visibleValue also falls back, so ordinal 1 with a null visibleValue gives
        // ColorValue(ColorValue.Default).
        return ColorValue(value?.packedValue ?: ColorValue.Default)
    }
}
