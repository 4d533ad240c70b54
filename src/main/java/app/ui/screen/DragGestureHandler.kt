/*
 * Installs a pointer-input handler that passes its pointer scope and a DismissHandler wrapping the
 * sheet controller to DragDetector.detect.
 */
package app.ui.screen

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.callbacks.DragDetector
import sheet.SheetController

class DragGestureHandler(
    private val gestureState: SheetController
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        DragDetector.detect(
            this,
            DismissHandler(gestureState)
        )
    }
}
