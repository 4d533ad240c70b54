/*
 * Renders overlay content with cursor pointer handling attached only while the cursor state is
 * enabled.
 */
package app.compose3

import androidx.compose.runtime.Composable
import app.auth.callback.EventHandler
import app.compose.CursorDragBlock
import app.compose.CursorDragStartBlock
import app.compose.CursorInputBlock
import app.compose.CursorState
import gestures.PointerBlocks
import gestures.PointerHandlers
import handles.AdRequestOptions
import modifiers.ContentHolder
import overlay.OverlayContent

@Composable
fun renderCursorOverlay(
    state: CursorState,
    content: OverlayContent,
) {
    // A disabled state passes ContentHolder.TargetItem, so no handlers are installed. An enabled
    // state installs input, drag-start, drag and event handlers keyed on state.inputKey.
    val cursor = if (!state.isEnabled())
        ContentHolder.TargetItem
    else PointerHandlers.install(
        PointerBlocks.wrap(CursorInputBlock(state, null)),
        state.inputKey,
        CursorDragStartBlock(state, null),
        CursorDragBlock(state, null),
        EventHandler(state, 1)
    )
    AdRequestOptions.render(cursor, content)
}
