package app.raltadex.filter

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * This is a single shared object, so callers can store it once without keys.
 */
object PointerTapHandler : PointerInputEventHandler
{
    override suspend fun r2.h0_2.invoke() {
        f0.f0_2.e(
            this,
            i3.a1_2(1)
        )
    }
}
