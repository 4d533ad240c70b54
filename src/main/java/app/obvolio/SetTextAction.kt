/*
 * A click handler that writes its fixed text into a shared nullable string state.
 */
package app.obvolio

import androidx.compose.runtime.MutableState

class SetTextAction(
    private val text: String,
    private val textState: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        textState.value = text
    }

}
