/*
 * Stateless singleton pointer-input handler that hands its PointerInputScope and i3.v0_2(1) to
 * f0.f0_2.e, so one instance can be remembered and shared.
 */
package app.raltadex.filter

import androidx.compose.ui.input.pointer.PointerInputEventHandler

object PointerTapHandler : PointerInputEventHandler
{
    override suspend fun androidx.compose.ui.input.pointer.PointerInputScope.invoke() {
        f0.f0_2.e(
            this,
            i3.v0_2(1)
        )
    }
}
