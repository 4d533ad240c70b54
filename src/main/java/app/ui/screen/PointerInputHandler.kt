/*
 * Tap detector whose onTap callback is an ActionDispatcher holding the FocusManager;
 * detectTapGestures keeps looping, so every tap on the attached area reaches it.
 */
package app.ui.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.match.ActionDispatcher

class PointerInputHandler(private val focusManager: FocusManager) :
    PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = ActionDispatcher(focusManager, 2))
    }
}
