/*
 * Pointer input handler that hands its scope and an ActionFunction built from the focus manager
 * and 1 to z2_2.d.
 */
package app.ui.screen

import ads.ActionFunction
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.focus.FocusManager
import app.callbacks.z2_2

class TapGestureInputHandler(val controller: FocusManager) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        z2_2.d(this, ActionFunction(controller, 1))
    }
}
