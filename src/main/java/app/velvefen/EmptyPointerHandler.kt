/*
 * Runs tap detection with an empty callback, so taps are consumed without any action; the object
 * holds no state.
 */
package app.velvefen

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import androidx.compose.foundation.gestures.detectTapGestures

object EmptyPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures { }
    }
}
