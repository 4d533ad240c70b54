package app.velvefen

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import f0.f0_2
import i3.v0_2

/**
 * Stateless singleton; each invoke builds a fresh v0_2(3).
 */
object RegionSelectHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        f0_2.e(this, v0_2(3))
    }
}
