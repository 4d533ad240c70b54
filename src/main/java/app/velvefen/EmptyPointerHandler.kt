package app.velvefen

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import app.callbacks.f0_2

/**
 * Stateless object, so one instance serves every pointer-input modifier using it.
 */
object EmptyPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        f0_2.e(this) { }
    }
}
