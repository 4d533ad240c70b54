/*
 * Pointer input handler that detects taps and hands each one to the callback that i3.v0_2 returns
 * for argument 2.
 */
package app.raltadex.filter

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object DragGestureHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = i3.v0_2(2))
    }
}
